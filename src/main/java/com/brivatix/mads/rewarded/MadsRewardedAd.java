/*
 * Adapts a RewardedLoader to the full-screen ad interface. innerLoad creates the loader once,
 * installs a callback and starts loading, and that callback turns loader events into base-class
 * load results and ad actions. isAdReady, getAdData and show all go through this one loader, so
 * before the first innerLoad they report not ready, return null and do nothing.
 */
package com.brivatix.mads.rewarded;

import android.content.Context;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdFormat;
import com.brivatix.ads.base.FullScreenAdWrapper;
import com.brivatix.ads.base.IAdListener;
import com.brivatix.ads.base.IFullScreenAd;
import com.brivatix.mads.base.BaseMadsAd;

import san.data.AdConfig;
import san.loader.LoadCallback;
import san.log.Logger;

public class MadsRewardedAd extends BaseMadsAd implements IFullScreenAd {
  private static final String TAG = "Mads.Rewarded";

  /**
   * Created lazily on the first innerLoad and kept for later loads; null until then.
   */
  private RewardedLoader mRewardedLoader;

  public MadsRewardedAd(Context context, String spotId) {
    super(context, spotId, null);
  }

  @Override
  public void destroy() {

  }

  @Override
  public void innerLoad() {
    super.innerLoad();
    Logger.d(TAG, "#innerLoad()" + getPlacementId());
    if (mRewardedLoader == null) {
      mRewardedLoader = new RewardedLoader(mContext, getAdInfo());
    }
    // The callback is replaced on every load, so only the latest LoadCallback receives events from
    // the shared loader.
    mRewardedLoader.setCallback(new LoadCallback() {
      @Override
      public final void onLoaded() {
        Logger.d(TAG, "#onRewardedVideoAdLoaded");
        // Wraps this ad with its AdInfo so the base class can hand a ready full-screen ad to its
        // listener.
        onAdLoaded(new FullScreenAdWrapper(getAdInfo(), MadsRewardedAd.this));
      }

      @Override
      public final void onReward() {
        Logger.d(TAG, "#onUserEarnedReward");
        // Earning the reward is reported as the COMPLETE action.
        notifyAdAction(IAdListener.AdAction.AD_ACTION_COMPLETE);
      }

      @Override
      public final void onShown() {
        Logger.d(TAG, "#onRewardedVideoAdShown");
        notifyAdAction(IAdListener.AdAction.AD_ACTION_IMPRESSION);
      }

      @Override
      public final void onClosed() {
        Logger.d(TAG, "#onRewardedVideoAdClose");
        notifyAdAction(IAdListener.AdAction.AD_ACTION_CLOSED);
      }

      @Override
      public final void onClicked() {
        Logger.d(TAG, "#onRewardedVideoAdClicked");
        notifyAdAction(IAdListener.AdAction.AD_ACTION_CLICKED);
      }

      @Override
      public final void onLoadFailed(AdError errorCode) {
        Logger.d(TAG, "#onRewardedVideoAdFailed ,error:" + errorCode.getErrorMessage());
        onAdLoadError(errorCode);
      }

      @Override
      public final void onShowFailed(AdError errorCode) {
        Logger.d(TAG, "#onRewardedVideoAdShowError:" + errorCode.getErrorMessage());
        notifyAdAction(IAdListener.AdAction.AD_ACTION_IMPRESSION_ERROR);
      }
    });
    mRewardedLoader.load();
    Logger.d(TAG, "#innerLoad()");
  }

  @Override
  public boolean isAdReady() {
    return mRewardedLoader != null && mRewardedLoader.isReady();
  }

  @Override
  public AdFormat getAdFormat() {
    return AdFormat.REWARDED_AD;
  }

  @Override
  public AdConfig getAdData() {
    return mRewardedLoader != null ? mRewardedLoader.getAdData() : null;
  }

  @Override
  public void show() {
    Logger.d(TAG, "#show() isAdReady = " + isAdReady() + ", mSpotId = " + mSpotId);
    // When the ad is not ready, show returns without any callback, so the caller gets no failure
    // event.
    if (isAdReady()) {
      mRewardedLoader.show();
    }
  }
}
