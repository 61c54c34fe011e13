/*
 * Adapts the SDK's banner callbacks to the slot's listener.BannerAdListener, tagging each event
 * with the slot's placementId. Config fields are read when each event arrives, so a callback or
 * bannerView set after construction is still used. When the callback is an
 * adlistener.BannerAdListener, its default onLoaded ignores the load and onAdShow is forwarded to
 * onAdShown.
 */
package ads;

import android.view.View;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/**
 * Hands a banner view's events to its slot's callback; a closed banner is hidden.
 */
public final class BannerViewListener implements ATBannerListener {
    public final BannerConfig config;

    public BannerViewListener(BannerConfig config) {
        this.config = config;
    }

    @Override
    public void onBannerLoaded() {
        if (config.callback != null) {
            config.callback.onLoaded(config.placementId);
        }
    }

    @Override
    public void onBannerFailed(AdError adError) {
        if (config.callback != null) {
            config.callback.onLoadFail(config.placementId, adError.getCode());
        }
    }

    @Override
    public void onBannerClicked(ATAdInfo adInfo) {
        if (config.callback != null) {
            config.callback.onAdClicked(config.placementId);
        }
    }

    @Override
    public void onBannerShow(ATAdInfo adInfo) {
        if (config.callback != null) {
            config.callback.onAdShow(config.placementId);
        }
    }

    /**
     * A close only hides the view; the callback is not told.
     */
    @Override
    public void onBannerClose(ATAdInfo adInfo) {
        if (config.bannerView != null) {
            // GONE rather than INVISIBLE, so the hidden banner no longer takes up space in its
            // container.
            config.bannerView.setVisibility(View.GONE);
        }
    }
}
