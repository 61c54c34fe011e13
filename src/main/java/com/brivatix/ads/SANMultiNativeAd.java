/*
 * Loads a batch of native ads for one placement through the loader manager and hands them to the
 * app as a list. setLoadAdNum must be called before loading, because doLoad passes that count to
 * the loader manager along with format, timing, size and extras. A successful load stores the
 * wrapper, attaches the action listener and caches the ad list. The action listener forwards every
 * event to the app's listener, sends per-item click and show stats for NativeAdItem entries, and
 * releases the placement's loader manager when the ad closes.
 */
package com.brivatix.ads;

import android.content.Context;

import androidx.annotation.Nullable;

import com.brivatix.ads.base.AdWrapper;
import com.brivatix.ads.base.IAdListener;
import com.brivatix.ads.base.IMultiNativeAd;
import com.brivatix.ads.base.SANBaseAd;
import com.brivatix.ads.core.AdLoaderManagerFactory;
import com.brivatix.ads.core.SANAd;
import com.brivatix.mads.multi.MadsMultiNativeAd;
import com.brivatix.mads.nativead.NativeAdItem;

import java.util.List;
import java.util.Map;

import san.stats.AdStats;

public class SANMultiNativeAd extends SANAd {

    /**
     * Count of ads requested per load. It is an int field, so it stays 0 until setLoadAdNum runs,
     * and it is read only when doLoad configures the loader manager.
     */
    private int loadAdNum;
    /**
     * Replaced on each successful MadsMultiNativeAd load and not cleared on error, so getAdList
     * guards it with the ready check instead of returning it directly.
     */
    private List<IMultiNativeAd> multiAds;

    public SANMultiNativeAd(Context context, String placementId) {
        this(context, placementId, null);
    }

    public SANMultiNativeAd(Context context, String placementId, Map<String, String> localExtras) {
        super(context, placementId, localExtras);
    }

    @Override
    public AdFormat getAdFormat() {
        return AdFormat.MULTI_NATIVE;
    }

    @Nullable
    public List<IMultiNativeAd> getAdList() {
        // Returns null both when nothing has loaded and when the wrapped ad is not ready, so
        // callers never get a list whose ads cannot yet be shown.
        AdWrapper wrapper = getWrapper();
        if (wrapper != null && wrapper.getSanAd().isAdReady()) {
            return multiAds;
        }
        return null;
    }

    @Override
    public final IAdListener.AdActionListener createActionListener() {
        final SANMultiNativeAd outer = this;
        return new IAdListener.MultiAdActionWrapper() {
            @Override
            public void onAdClicked() {
                if (outer.actionListener != null) {
                    outer.actionListener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed(boolean isCompleted) {
                IAdListener.AdActionListener actionListener = outer.actionListener == null ? null
                        : outer.actionListener;
                // The loader manager for this placement is removed before the app's onAdClosed
                // runs, so it is released whether or not a listener is set.
                AdLoaderManagerFactory.removeAdLoaderManager(placementId);
                if (actionListener != null) {
                    actionListener.onAdClosed(isCompleted);
                }
            }

            @Override
            public void onAdCompleted() {
                // Reward completion is reported only when the format is REWARDED_AD; in every case
                // the completion is then forwarded to the app.
                if (adFormat == AdFormat.REWARDED_AD) {
                    AdStats.reportRewardCompleted(outer.context, adWrapper);
                }
                if (outer.actionListener != null) {
                    outer.actionListener.onAdCompleted();
                }
            }

            @Override
            public void onAdImpression() {
                if (outer.actionListener != null) {
                    outer.actionListener.onAdImpression();
                }
            }

            @Override
            public void onAdImpressionError(AdError code) {
                if (outer.actionListener != null) {
                    outer.actionListener.onAdImpressionError(code);
                }
            }

            @Override
            public void onAdClicked(IMultiNativeAd ad) {
                // Click stats go out per item, with the item's ad data and an empty string as the
                // last argument, and only for NativeAdItem; other IMultiNativeAd types are
                // forwarded with no report.
                if (ad instanceof NativeAdItem) {
                    AdStats.reportClick(outer.context, ((NativeAdItem) ad).getAdData(), "");
                }
                // Per-item events reach the app only when its listener is itself a
                // MultiAdActionWrapper; a plain AdActionListener gets the general callbacks but
                // never these.
                if (outer.actionListener instanceof IAdListener.MultiAdActionWrapper) {
                    ((IAdListener.MultiAdActionWrapper) outer.actionListener).onAdClicked(ad);
                }
            }

            @Override
            public void onAdImpression(IMultiNativeAd ad) {
                if (ad instanceof NativeAdItem) {
                    AdStats.reportShow(outer.context, ((NativeAdItem) ad).getAdData());
                }
                if (outer.actionListener instanceof IAdListener.MultiAdActionWrapper) {
                    ((IAdListener.MultiAdActionWrapper) outer.actionListener).onAdImpression(ad);
                }
            }
        };
    }

    @Override
    public final void doLoad(boolean forceRefresh) {
        // Every setting is applied before startLoad, so the load uses the current loadAdNum,
        // timing, size and extras; changing them afterwards affects only the next load.
        loaderManager
                .setLoadAdNum(loadAdNum)
                .setAdFormat(getAdFormat())
                .setLoadTiming(loadTiming)
                .setAdSize(adSize)
                .setLocalExtras(localExtras)
                .setAdListener(new IAdListener.AdLoadInnerListener() {
                    @Override
                    public void onAdLoadError(AdError code) {
                        if (loadListener != null) {
                            loadListener.onAdLoadError(code);
                        }
                    }

                    @Override
                    public void onAdLoaded(AdWrapper adWrapper) {
                        SANBaseAd baseAd = adWrapper.getSanAd();
                        // Only a MadsMultiNativeAd can supply the item list. The wrapper, action
                        // listener and list are set before the app's onAdLoaded, so getAdList and
                        // click handling already work inside that callback.
                        if (baseAd instanceof MadsMultiNativeAd) {
                            SANMultiNativeAd.this.adWrapper = adWrapper;
                            adWrapper.setAdActionListener(getActionListener());
                            multiAds = ((MadsMultiNativeAd) baseAd).getMultiAds();
                            if (loadListener != null) {
                                loadListener.onAdLoaded(SANMultiNativeAd.this);
                            }
                        } else {
                            // Any other ad type ends as UN_SUPPORT_TYPE_ERROR; the previous wrapper
                            // and its list stay in place, as in SANNativeAd.
                            if (loadListener != null) {
                                loadListener.onAdLoadError(AdError.UN_SUPPORT_TYPE_ERROR);
                            }
                        }
                    }
                }).startLoad();
    }

    /**
     * The value is not checked here, so zero or a negative count goes to the loader manager
     * unchanged on the next doLoad.
     */
    public void setLoadAdNum(int num) {
        this.loadAdNum = num;
    }
}
