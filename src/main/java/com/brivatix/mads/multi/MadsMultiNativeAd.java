/*
 * Loads several native ads for one placement and exposes each valid one as its own native ad
 * object. innerLoad creates a MultiNativeLoader and starts it, and the loader's callbacks report
 * success with the response count or pass the error on. Afterwards getMultiAds reads the ads the
 * loader holds and wraps each usable one, so isAdReady and getMultiAds give results only after
 * innerLoad has run.
 */
package com.brivatix.mads.multi;

import android.content.Context;

import androidx.annotation.Nullable;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdFormat;
import com.brivatix.ads.base.AdWrapper;
import com.brivatix.ads.base.IMultiNativeAd;
import com.brivatix.mads.base.BaseMadsAd;
import com.brivatix.mads.nativead.NativeAdImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import san.model.AdData;

public class MadsMultiNativeAd extends BaseMadsAd {

    private MultiNativeLoader multiNativeLoader;

    public MadsMultiNativeAd(Context context, String placementId) {
        this(context, placementId, null);
    }

    public MadsMultiNativeAd(Context context, String placementId, Map<String, String> localExtra) {
        super(context, placementId, localExtra);
    }

    @Override
    public void innerLoad() {
        // Each load replaces any earlier loader, so later getMultiAds calls read only the latest
        // results.
        multiNativeLoader = new MultiNativeLoader(getContext(), getAdInfo());
        multiNativeLoader.setListener(new MultiLoadListener() {
            @Override
            public void onDataLoaded(List<AdData> ads) {
                AdWrapper adWrapper = new AdWrapper(getAdInfo(), MadsMultiNativeAd.this);
                // The count is set only when a list arrives; a null list still reports the ad as
                // loaded.
                if (ads != null) {
                    adWrapper.setResponseAdCnt(ads.size());
                }
                onAdLoaded(adWrapper);
            }

            @Override
            public void onDataError(AdError error) {
                onAdLoadError(error);
            }
        });
        multiNativeLoader.startLoad();
    }

    @Override
    public AdFormat getAdFormat() {
        return AdFormat.MULTI_NATIVE;
    }

    @Override
    public boolean isAdReady() {
        List<IMultiNativeAd> multiNativeAds = getMultiAds();
        return multiNativeAds != null && !multiNativeAds.isEmpty();
    }

    @Nullable
    public List<IMultiNativeAd> getMultiAds() {
        // Returns null rather than an empty list before any load, while a load runs, or when the
        // loader holds no ads.
        if (multiNativeLoader == null || !multiNativeLoader.isLoadable()) {
            return null;
        }

        List<AdData> adDatas = multiNativeLoader.getAds();

        ArrayList<IMultiNativeAd> ads = new ArrayList<>();

        for (AdData creative : adDatas) {
            // Entries with no creative data or failing isValid are skipped, so the list can be
            // empty even when the loader holds ads.
            if (creative.getCreativeData() != null && creative.isValid()) {
                NativeAdImpl multiNativeAd = new NativeAdImpl();
                AdWrapper adWrapper = new AdWrapper(getAdInfo(), this);
                adWrapper.setAdData(creative);
                multiNativeAd.setAdWrapper(adWrapper);
                ads.add(multiNativeAd);
            }
        }

        return ads;
    }

    @Override
    public AdData getAdData() {
        return null;
    }
}
