package com.brivatix.utils;

import android.text.TextUtils;

public class MiuiUtils {

    /**
     * Null until isMiui first runs; the class lock serializes that one check.
     */
    private static Boolean miuiCache;

    public synchronized static String getMiuiVersionName() {
        String name = RomUtils.getSystemProperty("ro.miui.ui.version.name");
        // Never null: a missing or empty property comes back as an empty string.
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public synchronized static String getMiuiVersionCode() {
        return RomUtils.getSystemProperty("ro.miui.ui.version.code");
    }

    // Whether the device runs MIUI; the result is cached after the first check.
    public synchronized static boolean isMiui() {
        if (miuiCache == null) {
            miuiCache = RomUtils.isRom("MIUI");
        }
        return miuiCache;
    }

}
