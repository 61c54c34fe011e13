package com.brivatix.utils;

import android.content.Context;

import com.brivatix.ads.AdSourceHelper;

/** The host app as the SDK's servers know it: its cloud app id and its manifest meta-data. */
public final class AppInfo {

    public static int state;

    private AppInfo() {
    }

    /** A meta-data value of the host's manifest, or the default when it has none. */
    public static String getMetaData(Context context, String key, String defaultValue) {
        String value = AdSourceHelper.getAdSourceValueByKey(context, key);
        return value.isEmpty() ? defaultValue : value;
    }

    /** The CLOUD_APPID meta-data, else the package name. */
    public static String getAppId(Context context) {
        return getMetaData(context, "CLOUD_APPID", context.getPackageName());
    }
}
