/*
 * Owns the AdContainer a banner is rendered into and drives one load. onLoad picks a renderer from
 * BannerRenderers by the creative's renderType and hands it the context, size, container, ad data
 * and a fresh BannerCallback. Missing data, an unsupported type or a renderer failure all end in
 * onBannerFailed, which forwards the error to the owning MadsBannerAd. setAdHolder must be called
 * before loading because every callback casts adHolder, and setAdSize before onLoad or the
 * renderer receives a null size.
 */
package com.brivatix.mads.banner;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdInfo;
import com.brivatix.ads.AdSize;

import java.util.Map;

import san.data.AdData;

public class BannerLoader extends com.brivatix.mads.base.InterstitialAdBase {
    private AdSize adSize;
    AdContainer.AdHolder adHolder;
    final AdContainer container;
    VisibilityTracker tracker;

    public BannerLoader(Context context, AdInfo adInfo) {
        super(context, adInfo);
        // One container per loader, kept for the loader's lifetime and reused by every load.
        this.container = new AdContainer(mContext);
    }

    /**
     * Lets BannerCallback build the VisibilityTracker with this loader's context.
     */
    public static Context contextOf(BannerLoader loader) {
        return loader.mContext;
    }

    public final boolean isExpired() {
        return checkExpired();
    }

    public final void destroy() {
        if (getAdData() != null) {
            san.render.BannerRenderers.init();
            san.render.BannerRenderers.get(getAdData().getCreative().renderType);
        }
        // Clears rendered views and releases the current tracker; the container itself stays
        // usable for a later load.
        this.container.removeAllViews();
        if (this.tracker != null) this.tracker.release();
    }

    @Override
    public final void onBannerFailed(AdError error) {
        AdContainer.AdHolder adHolder = this.adHolder;
        MadsBannerAd bannerAd = ((MadsBannerAd.BannerAdHolder) adHolder).bannerAd;
        bannerAd.onAdLoadError(error);
        san.log.Logger.log("Mads.BannerAd", "#onBannerFailed, pid = " + bannerAd.getPlacementId());
    }

    @Override
    public final void onLoad() {
        AdData name;
        // No ad data or no creative means nothing to render, so the load fails with
        // INTERNAL_ERROR.
        if ((name = getAdData()) == null || name.getCreative() == null) {
            onBannerFailed(AdError.INTERNAL_ERROR);
            return;
        }
        AdData fillAd;
        if ((fillAd = getAdData()) == null) {
            return;
        }
        // Renderers are initialised before lookup; a null result means no renderer handles this
        // renderType.
        san.render.BannerRenderers.init();
        san.at.BannerBase loadHandler = san.render.BannerRenderers.get(fillAd.getCreative().renderType);
        if (loadHandler != null) {
            Map<String, String> localExtras = adInfo.getLocalExtras();
            // Absent key leaves the renderer's default; any value other than "true", ignoring
            // case, turns closing off.
            if (localExtras != null && localExtras.containsKey("san_closeable")) {
                loadHandler.setCloseable(Boolean.parseBoolean(localExtras.get("san_closeable")));
            }
            loadHandler.loadBanner(mContext, this.adSize, container, fillAd, new BannerCallback(this, fillAd));
        } else {
            onBannerFailed(AdError.UN_SUPPORT_TYPE_ERROR);
        }
    }

    public final void setAdHolder(@NonNull AdContainer.AdHolder adHolder) {
        this.adHolder = adHolder;
    }

    public final void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        // adSize must not be null; dp sizes are converted to pixels so the container matches the
        // requested size on screen.
        int width = san.util.DensityUtils.dpToPx(adSize.getWidth());
        int height = san.util.DensityUtils.dpToPx(adSize.getHeight());
        this.container.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

}
