/*
 * Looks up an installed package through PackageManager and joins its version and install times
 * into one comma-separated line.
 */
package com.brivatix.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Installed packages: their PackageInfo and a short "version,first install,last update" line. */
public final class PackageUtils {

    private PackageUtils() {
    }

    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown or uninstalled package gives null here, which getPackageDetail turns into
            // an empty string.
            return null;
        }
    }

    public static String getPackageDetail(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName);
        if (info == null) {
            return "";
        }
        // For example versionName "2.1" with times 1000 and 2000 gives "2.1,1000,2000".
        return info.versionName + "," + info.firstInstallTime + "," + info.lastUpdateTime;
    }
}
