/*
 * Turns VisibilityTracker events into reporting for the banner. onImpression notifies the owning
 * ad's listeners and reports an impression; onDismissed reports a show and records it with
 * ShowTracker. Both reach the loader and adData through the BannerCallback that created this
 * listener.
 */
package com.brivatix.mads.banner;

import com.brivatix.ads.base.IAdListener;

import san.track.ShowTracker;

final class BannerImpressionListener implements VisibilityTracker.VisibilityListener {
    public BannerImpressionListener(BannerCallback actionListener) {
        this.callback = actionListener;
    }

    final BannerCallback callback;

    @Override
    public final void onImpression() {
        AdContainer.AdHolder adHolder = this.callback.bannerLoader.adHolder;
        MadsBannerAd bannerAd = ((MadsBannerAd.BannerAdHolder) adHolder).bannerAd;
        bannerAd.notifyAdAction(IAdListener.AdAction.AD_ACTION_IMPRESSION);
        san.log.Logger.log("Mads.BannerAd", "#onImpression, pid = " + bannerAd.getPlacementId());
        san.impression.ImpressionReporter.report(this.callback.adData);
    }

    @Override
    public final void onDismissed() {
        san.report.AdReporter.reportShow(this.callback.adData);
        ShowTracker.onShow(this.callback.adData);
    }

}
