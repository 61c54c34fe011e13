/*
 * Computes two keys once, at class load, from AppInfo.appKey, using the prefix "dynamic_app_" with
 * the suffixes "_status" and "_info" passed to helper calls.
 */
package app.dynamicstatus;

import appinfo.AppInfo;

public final class DynamicAppKeys {
    public static final String statusKey;
    public static final String infoKey;

    static {
        StringBuilder builder = new StringBuilder("dynamic_app_");
        String appKey = AppInfo.appKey;
        statusKey = android.support.v4.media.d_2.s(builder, appKey, "_status");
        infoKey = android.support.v4.media.d_2.r("dynamic_app_", appKey, "_info");
    }
}
