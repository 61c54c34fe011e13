/*
 * Translates the ad SDK's reward-video events into updates on the shared RewardVideoAdRequest and
 * calls on its AdListener. Each handler works on that request's fields. It shows the ad as soon as
 * it loads, and it starts a reload after the ad is closed. Before that reload the close handler
 * sets callbacksSuppressed. While that flag is set, the reward, close, load and failure handlers
 * return early, so the reload's events neither show the ad nor reach the callback. Clicks only
 * report an event.
 */
package ads;

import android.support.v4.media.b_2;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import events.EventReporter;

public final class RewardVideoAdListener implements ATRewardVideoListener {
    /**
     * Owned by whoever created the listener; every handler reads and writes its fields directly.
     */
    public final RewardVideoAdRequest request;

    public RewardVideoAdListener(RewardVideoAdRequest adRequest) {
        this.request = adRequest;
    }

    @Override
    public final void onReward(ATAdInfo adInfo) {
        // Cleared before the suppression check, so the flag drops even when no callback is
        // forwarded.
        this.request.loadingAd = false;
        RewardVideoAdRequest adRequest = this.request;
        if (adRequest.callbacksSuppressed) {
            return;
        }
        if (adRequest.callback != null) {
            adRequest.callback.onCompleted(adRequest.adUnitId);
            b_2.C(new StringBuilder("onAdCompleted-----ad is completed-->"), adRequest.adUnitId, "RewardAdLoader");
        }
    }

    @Override
    public final void onRewardedVideoAdClosed(ATAdInfo adInfo) {
        this.request.loadingAd = false;
        RewardVideoAdRequest adRequest = this.request;
        if (adRequest.callbacksSuppressed) {
            return;
        }
        if (adRequest.callback != null) {
            adRequest.callback.onInterrupt(adRequest.adUnitId);
            b_2.C(new StringBuilder("onAdClosed-----ad is closed-->"), adRequest.adUnitId, "RewardAdLoader");
        }
        // Reload for the next play. loadingAd goes back to true only after onInterrupt has run,
        // and suppression keeps the resulting load events from showing the ad or reaching the
        // callback.
        if (adRequest.rewardVideoAd != null) {
            adRequest.callbacksSuppressed = true;
            adRequest.loadingAd = true;
            Log.d("RewardAdLoader", "onAdClosed-----关闭之后里面请求-loadingAd->" + adRequest.loadingAd);
            adRequest.rewardVideoAd.load();
        }
    }

    @Override
    public final void onRewardedVideoAdFailed(AdError adError) {
        this.request.loadingAd = false;
        Log.d("RewardAdLoader", "onRewardedVideoAdFailed----00----->" + this.request.loadingAd);
        RewardVideoAdRequest adRequest = this.request;
        if (adRequest.callbacksSuppressed) {
            return;
        }
        b_2.C(new StringBuilder("onRewardedAdFailed\ncode ---> ").append(adError.getCode())
                .append("\nmessage ---> ").append(adError.getFullErrorInfo()).append("\nadUnitId ---> "),
                adRequest.adUnitId, "RewardAdLoader");
        if (adRequest.callback != null) {
            // Only the numeric error code reaches the callback, as a string; the full error info
            // does not.
            adRequest.callback.onLoadFail(adRequest.adUnitId, "" + adError.getCode());
        }
    }

    @Override
    public final void onRewardedVideoAdLoaded() {
        this.request.loadingAd = false;
        RewardVideoAdRequest adRequest = this.request;
        Log.d("RewardAdLoader", "onRewardedAdLoaded----00----->" + adRequest.adUnitId + "=======" + adRequest.loadingAd);
        RewardVideoAdRequest adRequest2 = this.request;
        if (adRequest2.callbacksSuppressed) {
            return;
        }
        // Shows the ad right away, before onLoaded is called. Without an activity the ad stays
        // loaded but unshown, while onLoaded still fires.
        if (adRequest2.rewardVideoAd != null && adRequest2.activity != null) {
            adRequest2.rewardVideoAd.show(adRequest2.activity);
        }
        RewardVideoAdRequest adRequest3 = this.request;
        b_2.C(new StringBuilder("onRewardedAdLoaded--------->"), adRequest3.adUnitId, "RewardAdLoader");
        if (adRequest3.callback != null) {
            adRequest3.callback.onLoaded(adRequest3.adUnitId);
        }
    }

    @Override
    public final void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
        EventReporter.report("cj58al");
    }

    @Override
    public final void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
        // Play end only clears the flag; the reward and close handlers deliver the outcome to the
        // callback.
        this.request.loadingAd = false;
        Log.d("RewardAdLoader", "onRewardedVideoAdPlayEnd--------->" + this.request.loadingAd);
    }

    @Override
    public final void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
        // A failed playback clears the flag but, unlike a load failure, calls nothing on the
        // callback and ignores the suppression flag.
        this.request.loadingAd = false;
        Log.d("RewardAdLoader", "onRewardedVideoAdPlayFailed--------->" + this.request.loadingAd);
        RewardVideoAdRequest adRequest = this.request;
        b_2.C(new StringBuilder("onAdImpressionError-----ad show failed-->"), adRequest.adUnitId, "RewardAdLoader");
    }

    @Override
    public final void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
    }
}
