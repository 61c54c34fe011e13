package com.example.framework_login.utils;

import android.os.Build;

public class NotificationBarUtil {
    /** Whether content can be laid out under a transparent status bar. */
    public static boolean isSupport() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
