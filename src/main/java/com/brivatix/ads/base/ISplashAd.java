/*
 * Contract for a splash ad that is shown on an Activity supplied by the caller.
 */
package com.brivatix.ads.base;

import android.app.Activity;

public interface ISplashAd {
    void show(Activity activity);
}
