/*
 * Publishes one array of 29 column names, from the "_id" key through SDK, app, version, device,
 * locale, network and carrier fields. Every caller shares that same array instance.
 */
package san.columns;

public final class CommonColumns {
    public static final String[] columns = {"_id", "sdk_ver", "time_zone", "commit_id", "pid",
            "app_token", "app_id", "device_id", "release_channel", "app_ver_name",
            "app_ver_code", "os_name", "os_ver", "language", "country", "manufacturer",
            "device_model", "resolution", "net_type", "account", "app_device_id",
            "mac_address", "android_id", "imei", "cid_sn", "build_num", "mobile_data_type",
            "promotion_channel", "carrier"};
}
