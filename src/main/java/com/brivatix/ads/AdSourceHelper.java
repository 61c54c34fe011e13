/*
 * Loads the host's manifest meta-data into a static Bundle on first use and answers every later
 * key lookup from that cache.
 */
package com.brivatix.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The ad sources' keys the host app declares as manifest meta-data (com.brivatix.APP_KEY and the
 * networks' keys), read once at init.
 */
public final class AdSourceHelper {

    private static volatile Bundle metaData;

    private AdSourceHelper() {
    }

    public static void initialize(Context context) {
        if (metaData != null) {
            return;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A manifest with no meta-data, or a failed package lookup, leaves an empty Bundle, so
            // later lookups never meet null and the load is not tried again.
            metaData = info.metaData != null ? info.metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            metaData = new Bundle();
        }
    }

    public static String getAdSourceValueByKey(Context context, String key) {
        initialize(context);
        Object value = metaData.get(key);
        // A missing key gives an empty string, and other values are turned into strings, so an
        // integer entry 5 comes back as "5".
        return value == null ? "" : String.valueOf(value);
    }
}
