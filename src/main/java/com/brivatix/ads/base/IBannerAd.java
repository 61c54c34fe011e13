package com.brivatix.ads.base;

import android.view.View;

import com.brivatix.ads.AdSize;

/** A banner ad: its size and its view. */
public interface IBannerAd {
    AdSize getAdSize();

    View getAdView();
}
