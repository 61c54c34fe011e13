/*
 * Converts dp to pixels with the system display density, rounding to nearest.
 */
package com.example.framework_login.utils;

import android.content.res.Resources;

public class PixelUtils {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
