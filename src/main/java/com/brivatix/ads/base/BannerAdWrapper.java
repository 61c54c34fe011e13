/*
 * Banner variant of AdWrapper that exposes the size and view of an IBannerAd-backed ad and treats
 * fetching the view as the impression.
 */
package com.brivatix.ads.base;

import android.view.View;

import com.brivatix.ads.AdInfo;
import com.brivatix.ads.AdSize;

public class BannerAdWrapper extends AdWrapper {
    public BannerAdWrapper(AdInfo info, SANBaseAd sanAd) {
        super(info, sanAd);
    }

    public AdSize getAdSize() {
        return sanAd instanceof IBannerAd ? ((IBannerAd) sanAd).getAdSize() : null;
    }

    public View getAdView() {
        View adView = sanAd instanceof IBannerAd ? ((IBannerAd) sanAd).getAdView() : null;
        if (adView != null) {
            onImpression();
        }
        // Marked as used even when no view came back, so after any fetch isValid is false.
        clicked = true;
        return adView;
    }
}
