/*
 * Loads and shows a full-screen interstitial for this network. When ad data arrives,
 * onAdDataLoaded picks a presenter from the creative's format, binds it to the data and listener,
 * and reports the load, after an extra prepare step for MRAID creatives. showAd then checks
 * readiness and expiry and hands that same presenter to FullScreenActivity. The listener is used
 * with no null check, so setListener must be called before loading or showing.
 */
package com.brivatix.mads.interstitial;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.support.v4.media.b_2;

import androidx.annotation.NonNull;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdInfo;
import com.brivatix.mads.FullScreenActivity;
import com.brivatix.mads.base.InterstitialAdBase;

import san.data.ReportInfo;
import san.interstitial.BasePresenter;
import san.interstitial.HtmlPresenter;
import san.interstitial.InterstitialAdListener;
import san.interstitial.InterstitialHelper;
import san.interstitial.MraidPresenter;
import san.interstitial.VideoPresenter;
import san.interstitial.WebPresenter;
import san.log.Logger;

public class InterstitialAdController extends InterstitialAdBase {

    private InterstitialAdListener listener;
    private BasePresenter presenter;

    public InterstitialAdController(@NonNull Context context, AdInfo adInfo) {
        super(context, adInfo);
    }

    public final void showAd() {
        // A null context ends here with a log only; the listener is not told.
        if (context == null) {
            Logger.log("Mads.InterstitialLoader", "context is null.");
            return;
        }
        if (!isAdReady()) {
            this.listener.onAdShowFailed(new AdError(1001, "No ad to show!"));
            Logger.log("Mads.InterstitialLoader", "ad is not ready.");
            return;
        }
        if (isExpired()) {
            this.listener.onAdShowFailed(AdError.AD_EXPIRED);
            Logger.log("Mads.InterstitialLoader", "ad is expired.");
            return;
        }
        try {
            FullScreenActivity.start(context, presenter);
        } catch (ActivityNotFoundException ne) {
            this.listener.onAdShowFailed(new AdError(2001, "Activity not found - did you declare it in AndroidManifest.xml?"));
            Logger.log("Mads.InterstitialLoader", "Activity not found - did you declare it in AndroidManifest.xml?");
        } catch (Exception e) {
            this.listener.onAdShowFailed(new AdError(2001, e.getMessage()));
            b_2.t(e, new StringBuilder("Open interstitial activity error : "), "Mads.InterstitialLoader");
        }
    }

    public final boolean isAdReady() {
        ReportInfo adInfo = getAdData();
        // Ready needs all three: data present, data marked ready, and creative data attached.
        return (adInfo != null && adInfo.isReady() && adInfo.getCreativeData() != null);
    }

    @Override
    public final void notifyLoadFailed(AdError adError) {
        this.listener.onAdLoadFailed(adError);
    }

    @Override
    public final boolean isFullScreen() {
        return true;
    }

    @Override
    public final void onAdDataLoaded() {
        InterstitialHelper.init();
        // Pick the presenter that matches the creative's format
        switch (getAdData().getAdFormat()) {
            default:
                presenter = null;
                break;
            case 2:
            case 4:
                presenter = new VideoPresenter();
                break;
            case 7:
            case 22:
                presenter = new HtmlPresenter();
                break;
            case 5:
                presenter = new WebPresenter();
                break;
            case 3:
                presenter = new MraidPresenter();
                break;
        }
        if (null == presenter) {
            this.listener.onAdLoadFailed(AdError.UN_SUPPORT_TYPE_ERROR);
            return;
        }
        presenter.bind(getAdData(), this.listener);
        presenter.setAdFormat(com.brivatix.ads.AdFormat.INTERSTITIAL);
        // Readiness is checked only after binding, so an unready ad still gets a presenter but
        // reports code 1001 instead of a load.
        if (!isAdReady()) {
            this.listener.onAdLoadFailed(new AdError(1001, "No Ad return"));
            return;
        }
        // MRAID creatives report loaded only from the prepare callback, or load failed from its
        // error; every other presenter reports loaded at once.
        if (presenter instanceof MraidPresenter) {
            ((MraidPresenter) presenter).prepare(getAdContext(), new MraidPresenter.Callback() {
                @Override
                public void onError(final AdError adError) {
                    InterstitialAdController.this.notifyLoadFailed(adError);
                }

                @Override
                public void onReady() {
                    InterstitialAdController.notifyListener(InterstitialAdController.this);
                }
            });
        } else {
            this.listener.onAdLoaded();
        }
    }

    public final void setListener(@NonNull InterstitialAdListener adListener) {
        this.listener = adListener;
    }

    /**
     * Static bridge the MRAID callback uses to reach this controller's listener.
     */
    public static void notifyListener(InterstitialAdController controller) {
        controller.listener.onAdLoaded();
    }
}
