/*
 * Routes splash-ad SDK events for one SplashAdRequest to its SpNativeAdListener, skipping the
 * callback when it is null. A load report either shows a cached ad into the request's container,
 * or sets the request's extras and starts a fresh load when nothing is ready yet. Every failure
 * path reaches onLoadFail with the same reason text: a load timeout, a load report flagged as
 * timed out, or a no-ad error. Clicks only report an event.
 */
package ads;

import android.content.Context;
import android.support.v4.media.b_2;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;

import events.EventReporter;

public final class SplashAdListener implements ATSplashExListener {
    public final SplashAdRequest request;

    public SplashAdListener(SplashAdRequest splashAdRequest) {
        this.request = splashAdRequest;
    }

    @Override
    public final void onAdClick(ATAdInfo adInfo) {
        EventReporter.report("cj58al");
    }

    @Override
    public final void onAdDismiss(ATAdInfo adInfo, ATSplashAdExtraInfo extraInfo) {
        SplashAdRequest request = this.request;
        Log.d("NativeAdSpLoader", "onAdDismiss--->" + request.adUnitId);
        if (request.callback != null) {
            request.callback.onAdDismiss(request.adUnitId);
        }
    }

    @Override
    public final void onAdLoadTimeout() {
        SplashAdRequest request = this.request;
        Log.d("NativeAdSpLoader", "onAdLoadTimeout--->" + request.adUnitId);
        if (request.callback != null) {
            request.callback.onLoadFail(request.adUnitId, "load timeout");
        }
    }

    @Override
    public final void onAdLoaded(boolean isTimeout) {
        SplashAdRequest request = this.request;
        // A load that arrives flagged as timed out is treated as a failure instead of being shown.
        if (!isTimeout) {
            b_2.C(new StringBuilder("onAdLoaded--->"), request.adUnitId, "NativeAdSpLoader");
            if (!request.splashAd.isAdReady()) {
                // Nothing cached yet: request a fresh ad
                b_2.C(new StringBuilder("无缓存请求数据--->"), request.adUnitId, "NativeAdSpLoader");
                request.splashAd.setLocalExtra(request.extras);
                request.splashAd.loadAd();
            } else if (request.container != null && request.activity != null) {
                b_2.C(new StringBuilder("有缓存直接加载显示--->"), request.adUnitId, "NativeAdSpLoader");
                request.splashAd.show(request.activity, request.container);
            }
        } else if (request.callback != null) {
            b_2.C(new StringBuilder("onAdLoaded-----onLoadFail--->"), request.adUnitId, "NativeAdSpLoader");
            request.callback.onLoadFail(request.adUnitId, "load timeout");
        }
    }

    @Override
    public final void onAdShow(ATAdInfo adInfo) {
        SplashAdRequest request = this.request;
        Log.d("NativeAdSpLoader", "onAdShow--->" + request.adUnitId);
        if (request.callback != null) {
            request.callback.onAdShow(request.adUnitId);
        }
    }

    /**
     * Deep-link results and download confirmations are ignored.
     */
    @Override
    public final void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
    }

    @Override
    public final void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo confirmInfo) {
    }

    @Override
    public final void onNoAdError(AdError adError) {
        SplashAdRequest request = this.request;
        // The full error info is only logged here; the callback receives the same reason text as a
        // timeout.
        Log.d("NativeAdSpLoader", "onNoAdError--->" + request.adUnitId + "======adError===========" + adError.getFullErrorInfo());
        if (request.callback != null) {
            request.callback.onLoadFail(request.adUnitId, "load timeout");
        }
    }
}
