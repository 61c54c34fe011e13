/*
 * Relays renderer events for one loaded banner back to the owning MadsBannerAd, which it reaches
 * by casting the loader's adHolder to MadsBannerAd.BannerAdHolder, so setAdHolder must have been
 * called with that type before any callback fires. On load it publishes the loader's container as
 * the ad view, notifies the load, then starts a VisibilityTracker whose events go to a
 * BannerImpressionListener sharing this callback's adData.
 */
package com.brivatix.mads.banner;

import android.view.View;

import com.brivatix.ads.base.BannerAdWrapper;
import com.brivatix.ads.base.IAdListener;

import san.data.AdData;

final class BannerCallback implements BannerListener {
    public BannerCallback(BannerLoader bannerLoader, AdData adData) {
        this.bannerLoader = bannerLoader;
        this.adData = adData;
    }

    final AdData adData;
    final BannerLoader bannerLoader;

    @Override
    public final void onBannerClosed() {
        // The close is reported before the ad's listeners are notified.
        san.report.AdReporter.reportClose(this.adData);
        AdContainer.AdHolder adHolder = this.bannerLoader.adHolder;
        // Throws ClassCastException if the holder is any other AdHolder type.
        MadsBannerAd bannerAd = ((MadsBannerAd.BannerAdHolder) adHolder).bannerAd;
        bannerAd.notifyAdAction(IAdListener.AdAction.AD_ACTION_CLOSED);
        san.log.Logger.log("Mads.BannerAd", "#onBannerClosed, pid = " + bannerAd.getPlacementId());
    }

    @Override
    public final void onBannerLoaded(View targetAdView) {
        AdContainer.AdHolder adHolder = this.bannerLoader.adHolder;
        AdContainer adView = this.bannerLoader.container;
        MadsBannerAd bannerAd = ((MadsBannerAd.BannerAdHolder) adHolder).bannerAd;
        // Set before onAdLoaded so getAdView already returns the container while load listeners
        // run.
        bannerAd.mAdView = adView;
        bannerAd.onAdLoaded(new BannerAdWrapper(bannerAd.getAdInfo(), bannerAd));
        san.log.Logger.log("Mads.BannerAd", "#onBannerLoaded, pid = " + bannerAd.getPlacementId());

        BannerLoader loader = this.bannerLoader;

        // The container is passed as the view that must be attached, and targetAdView as the view
        // whose on-screen area is measured.
        loader.tracker = new VisibilityTracker(BannerLoader.contextOf(loader), loader.container, targetAdView,
                san.config.ViewabilityConfig.getMinExposedPixels(),
                san.config.ViewabilityConfig.getMinExposedPercent(),
                san.config.ViewabilityConfig.getExposedDurationMs(),
                san.config.ViewabilityConfig.getCheckDelayMs());
        // Set after construction; if a check runs first with no listener, no event is consumed and
        // it is retried on a later check.
        loader.tracker.setListener(new BannerImpressionListener(this));
    }

    @Override
    public final void onBannerFailed(com.brivatix.ads.AdError error) {
        this.bannerLoader.onBannerFailed(error);
    }

    @Override
    public final void onBannerClicked() {
        AdContainer.AdHolder adHolder = this.bannerLoader.adHolder;
        MadsBannerAd bannerAd = ((MadsBannerAd.BannerAdHolder) adHolder).bannerAd;
        bannerAd.notifyAdAction(IAdListener.AdAction.AD_ACTION_CLICKED);
        san.log.Logger.log("Mads.BannerAd", "#onBannerClicked, pid = " + bannerAd.getPlacementId());
    }

}
