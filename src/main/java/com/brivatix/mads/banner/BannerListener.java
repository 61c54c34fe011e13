package com.brivatix.mads.banner;

import android.view.View;

import com.brivatix.ads.AdError;

/**
 * Implemented by BannerCallback, which maps each event onto the owning MadsBannerAd.
 */
public interface BannerListener {
    /**
     * Called when the banner has been loaded.
     *
     * @param adView the loaded ad view.
     */
    void onBannerLoaded(View adView);

    /** Called when the banner failed to load. */
    void onBannerFailed(AdError error);

    /** Called when the banner is clicked. */
    void onBannerClicked();

    /** Called when the banner is closed. */
    void onBannerClosed();
}
