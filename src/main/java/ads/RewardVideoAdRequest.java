/*
 * Mutable state for one reward-video placement, shared with its listener, which flips loadingAd
 * and callbacksSuppressed as SDK events arrive.
 */
package ads;

import android.app.Activity;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

import listener.AdListener;

public final class RewardVideoAdRequest {
    public Activity activity;
    public String adUnitId;
    public ATRewardVideoAd rewardVideoAd;

    public boolean preload = false;
    public boolean loadingAd = false;
    public boolean callbacksSuppressed = false;
    public AdListener callback = null;
}
