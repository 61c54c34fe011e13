/*
 * Sets a window's status bar colour. Null windows are ignored, and the system-bar-backgrounds flag
 * is needed for the colour to show.
 */
package com.example.framework_login.utils;

import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {
    public static void trySetWindowStatusBarColor(Window window, int color) {
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
