/*
 * Static helpers over the Context's resources, configuration, settings and package manager, each
 * reading current values on every call with no cached state. Several short-named methods have
 * long-named forwards: newTraceId, setScreenOrientation, getScreenWidth, getVersionCode and
 * getVersionName. g forwards to getStatusBarHeight, and both names of each pair give the same
 * result. Lookups that can fail return 0 or "" instead of throwing.
 */
package com.talnero.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;

import java.io.Closeable;
import java.util.UUID;

/** Device, screen and app-version helpers. */
public final class Utils {

    public enum DEVICETYPE {
        DEVICE_PHONE, DEVICE_PAD
    }

    /**
     * Read once, when the class is loaded.
     */
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private Utils() {
    }

    /** A new trace id for one request. */
    public static String c() {
        // A random UUID is 36 characters; dropping its four hyphens leaves 32 hex digits.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String newTraceId() {
        return c();
    }

    /** A pad when the smallest screen width is 600dp or more. */
    public static DEVICETYPE d(Context context) {
        Configuration config = context.getResources().getConfiguration();
        // smallestScreenWidthDp is the smaller side in dp, so rotating the device does not change
        // the answer. For example, 600 gives a pad and 599 gives a phone.
        return config.smallestScreenWidthDp >= 600 ? DEVICETYPE.DEVICE_PAD : DEVICETYPE.DEVICE_PHONE;
    }

    /** Sets the activity's requested orientation (an ActivityInfo.SCREEN_ORIENTATION_ value). */
    public static void m(Activity activity, int orientation) {
        activity.setRequestedOrientation(orientation);
    }

    public static void setScreenOrientation(Activity activity, int orientation) {
        m(activity, orientation);
    }

    /** Screen height in pixels. */
    public static int e(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Screen width in pixels. */
    public static int f(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return f(context);
    }

    public static int g(Context context) {
        return getStatusBarHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    private static int dimen(Context context, String name) {
        Resources res = context.getResources();
        // Looks the name up among the framework's own dimen resources. getIdentifier returns 0 for
        // an undefined name, which here yields 0 pixels.
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** True when the user has hidden the navigation bar (the system's navigationbar_is_min). */
    public static boolean isNavigationBarHidden(Context context) {
        // A missing setting reads as 0, so a device without it reports the bar as shown.
        return Settings.Global.getInt(context.getContentResolver(), "navigationbar_is_min", 0) != 0;
    }

    /** This app's version code, or 0. */
    public static int i(Context context) {
        try {
            // Uses the int versionCode field. A package that cannot be found gives 0 instead of an
            // exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static int getVersionCode(Context context) {
        return i(context);
    }

    /** The version name of the package, or "". */
    public static String j(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // versionName can be null when the manifest sets none. Both that case and a package
            // that is not installed give "".
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVersionName(Context context, String packageName) {
        return j(context, packageName);
    }

    /**
     * Accepts null, and swallows any exception from close, not only IOException.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
