package com.brivatix.ads.base;

/** A full-screen ad (interstitial, rewarded) that shows itself. */
public interface IFullScreenAd {
    void show();
}
