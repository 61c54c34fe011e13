/*
 * Writes Android log messages through android.util.Log, with every tag prefixed by "SAN.", and
 * drops any message whose level falls below one static threshold shared by all callers. The
 * per-level methods compare that threshold with fixed numbers that match Log's priority constants:
 * verbose 2, debug 3, info 4, warn 5, error 6 and assert 7. Because of this, setCurrentLevel
 * changes the filtering for every later call across the process. At the default threshold of 10,
 * nothing is written except through out, which has no check.
 */
package com.brivatix.ads;

import android.support.v4.media.b_2;
import android.support.v4.media.d_2;
import android.util.Log;

import java.util.Locale;

/**
 * Level-filtered logging; every tag gets the "SAN." prefix.
 */
public class SLog {
    // Current log level; a message is written only when its level is not below this value.
    private static int onClick = 10;

    /**
     * This form passes the message as a %s argument, so percent signs in it are written literally.
     * The bracketed number comes from d_2.g().
     */
    public static void d(String smsgAdType, String message) {
        if (onClick > 3) {
            return;
        }
        Log.d("SAN." + smsgAdType, String.format(Locale.US, "[%d] %s", d_2.g(), message));
    }

    public static void d(String smsgAlarmNotAdType, String message, Throwable e) {
        if (onClick > 3) {
            return;
        }
        Log.d("SAN." + smsgAlarmNotAdType, String.format(Locale.US, "[%d] %s - %s", d_2.g(), message, Log.getStackTraceString(e)));
    }

    /**
     * Here the caller's string is the format itself, with no bracketed number. A call with a
     * single String after the tag resolves to the two-argument overload instead, and a Throwable
     * third argument selects the overload above.
     */
    public static void d(String smsgClickAdType, String format, Object... args) {
        if (onClick > 3) {
            return;
        }
        Log.d("SAN." + smsgClickAdType, String.format(Locale.US, format, args));
    }

    public static void e(String smsgClickAdType, String message) {
        if (onClick > 6) {
            return;
        }
        Log.e("SAN." + smsgClickAdType, String.format(Locale.US, "[%d] %s", d_2.g(), message));
    }

    public static void e(String smsgClickAdType, String message, Throwable e) {
        if (onClick > 6) {
            return;
        }
        Log.e("SAN." + smsgClickAdType, String.format(Locale.US, "[%d] %s - %s", d_2.g(), message, Log.getStackTraceString(e)));
    }

    public static void e(String smsgAlarmNotAdType, Throwable e) {
        if (onClick > 6) {
            return;
        }
        Log.e("SAN." + smsgAlarmNotAdType, Log.getStackTraceString(e));
    }

    /**
     * The f methods write through Log.wtf and are checked against 7, the highest level filtered
     * here.
     */
    public static void f(String smsgClickAdType, String message) {
        if (onClick > 7) {
            return;
        }
        Log.wtf("SAN." + smsgClickAdType, String.format(Locale.US, "[%d] %s", d_2.g(), message));
    }

    public static void f(String smsgClickAdType, String message, Throwable e) {
        if (onClick > 7) {
            return;
        }
        Log.wtf("SAN." + smsgClickAdType, b_2.o(message).append(Log.getStackTraceString(e)).toString());
    }

    public static void f(String smsgClickAdType, Throwable e) {
        if (onClick > 7) {
            return;
        }
        Log.wtf("SAN." + smsgClickAdType, Log.getStackTraceString(e));
    }

    public static void i(String smsgClickAdType, String message) {
        if (onClick > 4) {
            return;
        }
        Log.i("SAN." + smsgClickAdType, String.format(Locale.US, "[%d] %s", d_2.g(), message));
    }

    public static void i(String smsgClickAdType, String format, Object... args) {
        if (onClick > 4) {
            return;
        }
        Log.i("SAN." + smsgClickAdType, String.format(Locale.US, format, args));
    }

    /**
     * Returns true only when the threshold is 3 or lower, which is exactly when d would write.
     */
    public static boolean isDebugging() {
        return onClick <= 3;
    }

    /**
     * Skips the threshold check and uses the fixed tag SAN.Info, so it logs even at the default
     * level.
     */
    public static void out(String message) {
        Log.i("SAN.Info", message);
    }

    /**
     * Accepts any int without bounds. A value of 2 or lower enables every level, and a value above
     * 7 silences all the filtered methods.
     */
    public static void setCurrentLevel(int l) {
        onClick = l;
    }

    public static void v(String smsgClickAdType, String message) {
        if (onClick > 2) {
            return;
        }
        Log.v("SAN." + smsgClickAdType, String.format(Locale.US, "[%d] %s", d_2.g(), message));
    }

    public static void v(String smsgClickAdType, String message, Throwable e) {
        if (onClick > 2) {
            return;
        }
        Log.v("SAN." + smsgClickAdType, String.format(Locale.US, "[%d] %s - %s", d_2.g(), message, Log.getStackTraceString(e)));
    }

    public static void v(String smsgClickAdType, String format, Object... args) {
        if (onClick > 2) {
            return;
        }
        Log.v("SAN." + smsgClickAdType, String.format(Locale.US, format, args));
    }

    public static void w(String smsgClickAdType, String message) {
        if (onClick > 5) {
            return;
        }
        Log.w("SAN." + smsgClickAdType, String.format(Locale.US, "[%d] %s", d_2.g(), message));
    }

    public static void w(String smsgAlarmNotAdType, Throwable e) {
        if (onClick > 5) {
            return;
        }
        Log.w("SAN." + smsgAlarmNotAdType, Log.getStackTraceString(e));
    }

    public static void w(String smsgClickAdType, String message, Throwable e) {
        if (onClick > 5) {
            return;
        }
        Log.w("SAN." + smsgClickAdType, String.format(Locale.US, "[%d] %s - %s", d_2.g(), message, Log.getStackTraceString(e)));
    }

    /**
     * This is an instance method over the static field, so it needs an SLog object but reports the
     * same threshold for every instance.
     */
    public int getCurrentLevel() {
        return onClick;
    }

    public String getStackTraceString(Throwable tr) {
        return Log.getStackTraceString(tr);
    }
}
