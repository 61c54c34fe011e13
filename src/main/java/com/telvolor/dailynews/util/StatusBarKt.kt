/*
 * Sets the activity window's status bar colour and, on API 23 and above, chooses light or dark
 * status icons. A transparent colour sets the fullscreen and stable layout flags so content is
 * drawn under the status bar. Any other colour clears just those two flags. Both branches add
 * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which statusBarColor needs to take effect. A null
 * lightStatusBar leaves the icon flag as it is.
 */
package com.telvolor.dailynews.util

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

import androidx.annotation.ColorInt

fun Activity.setStatusBarStyle(@ColorInt color: Int, lightStatusBar: Boolean?) {
    val sdkVersion = android.os.Build.VERSION.SDK_INT
    if (color == Color.TRANSPARENT) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                )
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        var systemUiVisibility: Int = window.decorView.systemUiVisibility
        // The inverted mask clears only the two layout bits and keeps every other visibility bit.
        systemUiVisibility = systemUiVisibility and (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
        window.decorView.systemUiVisibility = systemUiVisibility
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }
    if (lightStatusBar != null && sdkVersion >= Build.VERSION_CODES.M) {
        // The flags are read again here so that the bits set by the colour branch above are kept.
        val systemUiVisibility: Int = window.decorView.getSystemUiVisibility()
        window.decorView.systemUiVisibility =
            if (lightStatusBar) systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
