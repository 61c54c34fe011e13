/*
 * Loads a single native ad for a placement and serves its text, images and media view to the app.
 * innerLoad starts a NativeAdLoader. On success, onDataLoaded stores the ad data, wraps it in an
 * AdWrapper, hands that to the shared NativeAdImpl and reports the ad as loaded; errors go
 * straight to onAdLoadError. Most getters and all prepare overloads delegate to that NativeAdImpl,
 * so they return data only after a successful load.
 */
package com.brivatix.mads.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdFormat;
import com.brivatix.ads.MediaView;
import com.brivatix.ads.base.AdWrapper;
import com.brivatix.ads.base.INativeAd;
import com.brivatix.ads.base.SANBaseAd;
import com.brivatix.mads.base.BaseMadsAd;
import com.brivatix.utils.ContextHolder;

import java.util.List;

import san.model.AdData;
import san.model.CreativeData;

public class MadsNativeAd extends BaseMadsAd implements INativeAd {

    private static final String TAG = "Mads.NativeAd";

    private NativeAdLoader mNativeLoader;
    /**
     * Null until a load succeeds; getAdData, hasCreativeData and the size getters read it.
     */
    AdData mAdData = null;

    /**
     * One instance lasts for the whole object and gets a new wrapper after each successful load.
     */
    final NativeAdImpl mBaseNativeImpl = new NativeAdImpl();

    public MadsNativeAd(Context context, String placementId) {
        super(context, placementId, null);
    }

    @Override
    public void innerLoad() {
        san.log.Logger.debug(TAG, "#innerLoad()" + getPlacementId());
        mNativeLoader = new NativeAdLoader(mContext, getAdInfo());
        mNativeLoader.setListener(new NativeAdLoadListener() {
            @Override
            public void onDataLoaded(AdData adData) {
                MadsNativeAd.this.onDataLoaded(adData);
            }

            @Override
            public void onDataError(AdError error) {
                san.log.Logger.debug(TAG, "onDataError error:" + error.getErrorMessage());
                onAdLoadError(error);
            }
        });
        mNativeLoader.startLoad();
    }

    @Override
    public AdFormat getAdFormat() {
        return AdFormat.NATIVE;
    }

    /**
     * The data is stored and the wrapper set before onAdLoaded, so code reacting to the load can
     * already read the title, content and readiness.
     */
    void onDataLoaded(AdData adData) {
        san.log.Logger.debug(TAG, "onDataLoaded");
        mAdData = adData;
        AdWrapper adWrapper = new AdWrapper(getAdInfo(), this);
        adWrapper.setAdData(mAdData);
        mBaseNativeImpl.setAdWrapper(adWrapper);
        onAdLoaded(adWrapper);
    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean isAdReady() {
        // Ready only when the NativeAdImpl reports ready and the stored ad data is valid, checked
        // in that order.
        return mBaseNativeImpl.isReady() && getAdData().isValid();
    }

    @Override
    public AdData getAdData() {
        return mAdData;
    }

    public boolean hasCreativeData() {
        return mAdData != null && mAdData.getCreativeData() != null;
    }

    private CreativeData getCreativeData() {
        return getAdData().getCreativeData();
    }

    public float getCreativeWidth() {
        // Returns 0 when no ad or no creative data is held, for example before a load finishes.
        return hasCreativeData() ? getCreativeData().width : 0;
    }

    public float getCreativeHeight() {
        return hasCreativeData() ? getCreativeData().height : 0;
    }

    /**
     * 视频广告
     */
    public boolean isVideoAd() {
        // AdDataHelper decides this from the stored ad data.
        return san.helper.AdDataHelper.isVideo(getAdData());
    }

    @Nullable
    @Override
    public String getTitle() {
        return mBaseNativeImpl.getTitle();
    }

    @Nullable
    @Override
    public String getContent() {
        return mBaseNativeImpl.getContent();
    }

    @Nullable
    @Override
    public String getIconUrl() {
        return mBaseNativeImpl.getIconUrl();
    }

    @Nullable
    @Override
    public View getAdIconView() {
        // Always null; the icon is available only as a URL through getIconUrl.
        return null;
    }


    @Nullable
    @Override
    public String getPosterUrl() {
        return mBaseNativeImpl.getPosterUrl();
    }


    @Nullable
    @Override
    public View getAdMediaView(Object... objects) {
        // Each call builds a new MediaView on the application context and loads it from this ad;
        // any exception is logged and null is returned.
        try {
            MediaView mediaView = new MediaView(ContextHolder.getContext());
            mediaView.loadMadsMediaView(this);
            return mediaView;
        } catch (Exception e) {
            san.log.Logger.error(TAG, e);
        }
        return null;
    }

    @Nullable
    @Override
    public String getCallToAction() {
        return mBaseNativeImpl.getCallToAction();
    }

    @Nullable
    @Override
    public ViewGroup getCustomAdContainer() {
        return null;
    }

    @Override
    public void prepare(@NonNull View parentLayout, FrameLayout.LayoutParams layoutParams) {
        // Passes null for both the click views and the creative view, ending in the four-argument
        // overload below.
        prepare(parentLayout, null, null, layoutParams);
    }

    @Override
    public void prepare(@NonNull View view, List<View> list, FrameLayout.LayoutParams layoutParams) {
        // Unlike the overload above, this bypasses the four-argument override and calls the impl
        // directly with no creative view.
        mBaseNativeImpl.prepare(view, list, null, layoutParams);
    }

    @Override
    public void prepare(@NonNull View parentLayout, List<View> clickViews, View creativeView, FrameLayout.LayoutParams layoutParams) {
        mBaseNativeImpl.prepare(parentLayout, clickViews, creativeView, layoutParams);
    }

    @Override
    public SANBaseAd getNativeAd() {
        return this;
    }
}
