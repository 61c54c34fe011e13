/*
 * Requests several ads for one placement and relays the outcome to a single listener. buildRequest
 * fills the request from the ad info. onAdsParsed stamps each parsed ad with placement, rid and
 * sid and preloads its image. onLoadSuccess or onLoadError then report to the listener if one is
 * set.
 */
package com.brivatix.mads.multi;

import android.content.Context;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdInfo;
import com.brivatix.ads.SanImageLoader;
import com.brivatix.mads.base.InterstitialAdBase;

import java.util.List;

import san.model.AdData;
import san.model.AdRequest;
import san.model.CreativeData;

public class MultiNativeLoader extends InterstitialAdBase {
    private MultiLoadListener listener;

    public MultiNativeLoader(Context context, AdInfo adInfo) {
        super(context, adInfo);
    }

    public final boolean isLoadable() {
        // Loadable means no load is in progress and at least one ad is held; MadsMultiNativeAd
        // checks this before wrapping ads.
        return !isLoading() && !com.brivatix.mads.base.ListUtils.isEmpty(getAds());
    }

    @Override
    public final AdRequest buildRequest() {
        AdRequest.Builder requestParams = new AdRequest.Builder(getContext(), getPlacementId())
                .setRid(mAdInfo.getRid())
                .setLoadAdNum(mAdInfo.getLoadAdNum())
                .setPassengerHBParams(mAdInfo.getPassengerHBParams());
        return new AdRequest(requestParams);
    }

    public final void setListener(MultiLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onLoadError(AdError error) {
        // With no listener set, both errors and results are dropped.
        if (listener != null) {
            listener.onDataError(error);
        }
    }

    @Override
    public final void onLoadSuccess() {
        if (listener != null) {
            listener.onDataLoaded(getAds());
        }
    }

    @Override
    public final void onAdsParsed(List<AdData> adDataList) {
        for (AdData creative : adDataList) {
            creative.setPlacementId(mPlacementId);
            creative.setRid(mAdInfo.getRid());
            creative.setSid(mAdInfo.getSid());

            CreativeData adData = creative.getCreativeData();
            if (adData != null) {
                // Only the image URL is preloaded, and only for ads that carry creative data.
                SanImageLoader.getInstance().preloadUri(getContext(), adData.imageUrl);
            }
        }
    }
}
