package com.telvolor.dailynews;

import com.telvolor.common.StartAdView2;

/**
 * The start screen's side of the splash ad: StartAdView2 calls splashEnd when the ad is over
 * (skipped, timed out or failed), and the start screen goes on.
 */
public interface SplashAdCallback extends StartAdView2.FlashCallback {
    void splashEnd();
}
