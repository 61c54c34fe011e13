/*
 * Adapts a SplashLoader to the splash ad interface in the same way as the rewarded adapter.
 * innerLoad builds the loader once, sets a fresh callback and loads, and callback events become
 * load results or ad actions. Readiness, ad data and showing all depend on innerLoad having
 * created that loader.
 */
package com.brivatix.mads.splash;

import android.app.Activity;
import android.content.Context;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdFormat;
import com.brivatix.ads.base.FullScreenAdWrapper;
import com.brivatix.ads.base.IAdListener;
import com.brivatix.ads.base.ISplashAd;
import com.brivatix.mads.base.BaseMadsAd;

import san.data.AdConfig;
import san.loader.LoadCallback;
import san.log.Logger;

public class MadsSplashAd extends BaseMadsAd implements ISplashAd {
  private static final String TAG = "Mads.SplashAd";

  /**
   * Built on the first innerLoad and reused afterwards; while it is null, isAdReady is false and
   * getAdData returns null.
   */
  private SplashLoader mSplashLoader;

  public MadsSplashAd(Context context, String spotId) {
    super(context, spotId, null);
  }

  @Override
  public void destroy() {

  }

  @Override
  public void innerLoad() {
    super.innerLoad();

    if (mSplashLoader == null) {
      mSplashLoader = new SplashLoader(mContext, getAdInfo());
    }

    mSplashLoader.setCallback(new LoadCallback() {
      @Override
      public final void onLoaded() {
        // Load success is forwarded before logging, wrapping this ad with its AdInfo for the
        // listener.
        onAdLoaded(new FullScreenAdWrapper(getAdInfo(), MadsSplashAd.this));
        Logger.d(TAG, "#onSplashLoaded");
      }

      @Override
      public final void onReward() {

      }

      @Override
      public final void onShown() {
        Logger.d(TAG, "#onSplashShown");
        notifyAdAction(IAdListener.AdAction.AD_ACTION_IMPRESSION);
      }

      @Override
      public final void onClosed() {
        notifyAdAction(IAdListener.AdAction.AD_ACTION_CLOSED);
        Logger.d(TAG, "#onSplashDismissed");
      }

      @Override
      public final void onClicked() {
        Logger.d(TAG, "#onSplashClicked");
        notifyAdAction(IAdListener.AdAction.AD_ACTION_CLICKED);
      }

      @Override
      public final void onLoadFailed(AdError errorCode) {
        onAdLoadError(errorCode);
        Logger.d(TAG, "#onSplashFailed errorCode=" + errorCode.getErrorMessage());
      }

      @Override
      public final void onShowFailed(AdError errorCode) {
        Logger.d(TAG, "#onSplashShowError:" + errorCode.getErrorMessage());
        notifyAdAction(IAdListener.AdAction.AD_ACTION_IMPRESSION_ERROR);
      }
    });
    mSplashLoader.load();
  }

  @Override
  public boolean isAdReady() {
    return mSplashLoader != null && mSplashLoader.isReady();
  }

  @Override
  public AdFormat getAdFormat() {
    return AdFormat.SPLASH;
  }

  @Override
  public AdConfig getAdData() {
    return mSplashLoader != null ? mSplashLoader.getAdData() : null;
  }

  @Override
  public void show(Activity activity) {
    Logger.d(TAG, "Splash show, isReady = " + isAdReady() + ", mSpotId = " + mSpotId);
    if (isAdReady()) {
      mSplashLoader.show();
    }
  }
}
