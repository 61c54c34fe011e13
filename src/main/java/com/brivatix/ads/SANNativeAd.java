/*
 * Wraps a single native ad for one placement and exposes its text, URLs and views to the app.
 * doLoad asks the loader manager for a NATIVE ad; on success the wrapper and INativeAd are stored
 * and the action listener is attached before the app hears of the load. The content getters and
 * prepare all read the stored INativeAd, returning empty values or doing nothing until it exists.
 * destroy releases the base ad first and then the native ad.
 */
package com.brivatix.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.brivatix.ads.base.AdWrapper;
import com.brivatix.ads.base.IAdListener;
import com.brivatix.ads.base.INativeAd;
import com.brivatix.ads.core.SANAd;

import java.util.List;
import java.util.Map;

public class SANNativeAd extends SANAd {

    /**
     * Set by a successful load or lazily by getNativeAd. The content getters never fill it
     * themselves, so before a load they see it empty.
     */
    private INativeAd nativeAd;

    public SANNativeAd(Context context, String slotId) {
        super(context, slotId, null);
    }

    public SANNativeAd(Context context, String placementId, Map<String, String> localExtras) {
        super(context, placementId, localExtras);
    }

    @Override
    @Nullable
    public final AdWrapper getWrapper() {
        // Returns the field directly and is null until a load succeeds.
        return adWrapper;
    }

    @Override
    public void destroy() {
        // The base class is destroyed first; the native ad is destroyed after it, and only if one
        // was set.
        super.destroy();
        if (nativeAd == null) {
            return;
        }
        nativeAd.destroy();
    }

    @Override
    public AdFormat getAdFormat() {
        return AdFormat.NATIVE;
    }

    /**
     * Views come back null and text comes back as an empty string while no native ad is present,
     * so text can be shown without a null check.
     */
    public View getAdIconView() {
        if (nativeAd == null) {
            return null;
        }
        return nativeAd.getAdIconView();
    }

    public View getAdMediaView(Object... objs) {
        if (nativeAd == null) {
            return null;
        }
        return nativeAd.getAdMediaView(objs);
    }

    public String getCallToAction() {
        if (nativeAd == null) {
            return "";
        }
        return nativeAd.getCallToAction();
    }

    public String getContent() {
        if (nativeAd == null) {
            return "";
        }
        return nativeAd.getContent();
    }

    public ViewGroup getCustomAdContainer() {
        if (nativeAd == null) {
            return null;
        }
        return nativeAd.getCustomAdContainer();
    }

    public String getIconUrl() {
        if (nativeAd == null) {
            return "";
        }
        return nativeAd.getIconUrl();
    }

    public INativeAd getNativeAd() {
        // If no ad is cached but a wrapper exists, the wrapper's ad is adopted and cached when it
        // implements INativeAd; otherwise null is returned and the field stays empty.
        if (nativeAd != null) {
            return nativeAd;
        }
        if (adWrapper != null) {
            if (adWrapper.getSanAd() instanceof INativeAd) {
                nativeAd = (INativeAd) adWrapper.getSanAd();
            }
        }
        return this.nativeAd;
    }


    public String getPosterUrl() {
        if (nativeAd == null) {
            return "";
        }
        return nativeAd.getPosterUrl();
    }

    public String getTitle() {
        if (nativeAd == null) {
            return "";
        }
        return nativeAd.getTitle();
    }

    public void prepare(View containerView, FrameLayout.LayoutParams customLayoutParams) {
        prepare(containerView, null, customLayoutParams);
    }

    @Override
    public final void doLoad(boolean forceRefresh) {
        // Unlike the multi-ad load, no ad size is passed. Extras are set after the listener, but
        // all settings still come before startLoad.
        loaderManager.setAdFormat(getAdFormat())
                .setLoadTiming(loadTiming)
                .setAdListener(new IAdListener.AdLoadInnerListener() {
                    @Override
                    public void onAdLoadError(AdError code) {
                        if (loadListener != null) {
                            loadListener.onAdLoadError(code);
                        }
                    }

                    @Override
                    public void onAdLoaded(AdWrapper adWrapper) {
                        // Only INativeAd results are accepted, and the field is set before the
                        // app's onAdLoaded so getters return content inside that callback. Any
                        // other type ends as UN_SUPPORT_TYPE_ERROR and leaves the earlier ad and
                        // wrapper in place.
                        if (adWrapper.getSanAd() instanceof INativeAd) {
                            SANNativeAd.this.adWrapper = adWrapper;
                            nativeAd = (INativeAd) adWrapper.getSanAd();
                            adWrapper.setAdActionListener(getActionListener());
                            if (loadListener != null) {
                                loadListener.onAdLoaded(SANNativeAd.this);
                            }
                        } else {
                            if (loadListener != null) {
                                loadListener.onAdLoadError(AdError.UN_SUPPORT_TYPE_ERROR);
                            }
                        }
                    }
                })
                .setLocalExtras(localExtras)
                .startLoad();
    }

    public void prepare(View containerView, List<View> clickViews, FrameLayout.LayoutParams customLayoutParams) {
        prepare(containerView, clickViews, null, customLayoutParams);
    }

    /**
     * Both the native ad and the wrapper must be present, so calling this before a successful load
     * has no effect.
     */
    public void prepare(View containerView, List<View> clickViews, View creativeViews, FrameLayout.LayoutParams customLayoutParams) {
        // 点击事件
        if (nativeAd == null) {
            return;
        }
        if (adWrapper == null) {
            return;
        }
        // A null or empty clickViews list selects the two-argument prepare and drops
        // creativeViews. For example, prepare(container, params) arrives here with both null and
        // takes this branch.
        if (clickViews == null || clickViews.isEmpty()) {
            nativeAd.prepare(containerView, customLayoutParams);
        } else {
            nativeAd.prepare(containerView, clickViews, creativeViews, customLayoutParams);
        }
    }
}
