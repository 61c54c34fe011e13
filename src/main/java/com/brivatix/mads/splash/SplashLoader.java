/*
 * Loads splash ad data through a format-specific san loader and shows it by launching
 * SplashAdActivity. startLoad picks a BannerLoader, InterstitialLoader or NativeLoader, passes it
 * the shared callback, then reports success or failure by checking readiness. show checks context
 * and readiness before starting the activity and turns launch exceptions into show failures. show
 * sends failures to the callback directly, so setCallback is expected to run first.
 */
package com.brivatix.mads.splash;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.support.v4.media.b_2;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdFormat;
import com.brivatix.ads.AdInfo;
import com.brivatix.mads.base.InterstitialAdBase;

import java.util.Map;

import san.data.AdConfig;
import san.loader.BannerLoader;
import san.loader.BaseLoader;
import san.loader.InterstitialLoader;
import san.loader.LoadCallback;
import san.loader.NativeLoader;
import san.log.Logger;

public class SplashLoader extends InterstitialAdBase {

  /**
   * The format-specific loader made by startLoad; show hands it to SplashAdActivity, and it stays
   * null for an unsupported format.
   */
  private BaseLoader loader;
  private LoadCallback callback;

  public SplashLoader(Context context, AdInfo arguments) {
    super(context, arguments);
  }

  public final boolean isReady() {
    // Ready means ad data exists, is valid, has a creative and has not expired according to
    // isExpired.
    return getAdData() != null && getAdData().isValid()
            && getAdData().getCreative() != null && !isExpired();
  }

  public final void show() {
    if (mContext == null) {
      Logger.w("Mads.SplashLoader", "context is null.");
      return;
    }

    if (!isReady()) {
      callback.onShowFailed(new AdError(1001, "No ad to show!"));
      Logger.w("Mads.SplashLoader", "ad is not ready.");
      return;
    }

    if (isExpired()) {
      callback.onShowFailed(AdError.AD_EXPIRED);
      Logger.w("Mads.SplashLoader", "ad is expired.");
      return;
    }

    try {
      // startSplash logs and rethrows, so a missing manifest entry arrives here as
      // ActivityNotFoundException and any other launch error falls to the general catch; both
      // become error 2001.
      SplashAdActivity.startSplash(mContext, loader);
    } catch (ActivityNotFoundException anfe) {
      callback.onShowFailed(new AdError(2001,
              "Activity not found - did you declare it in AndroidManifest.xml?"));
      Logger.w("Mads.SplashLoader", "Activity not found - did you declare it in AndroidManifest.xml?");
    } catch (Exception oae) {
      callback.onShowFailed(new AdError(2001, oae.getMessage()));
      b_2.t(oae, new StringBuilder("Open splash activity error : "), "Mads.SplashLoader");
    }
  }

  @Override
  public final void onAdError(AdError error) {
    if (callback != null) {
      callback.onLoadFailed(error);
    }
  }

  @Override
  public final boolean isPreloadable() {
    return true;
  }

  @Override
  public final boolean isExpired() {
    AdConfig info = getAdData();
    if (info == null || info.getLoadMode() == null) {
      // without a load mode, the ad expires four hours after loading
      return (System.currentTimeMillis() - loadTime) > 14400000L;
    }
    // With a load mode set, expiry is left entirely to the ad data's own timeout check.
    return info.isTimeout();
  }

  @Override
  public final void startLoad() {
    LoaderBase.getInstance();
    // pick the loader by the format code of the ad data
    int nativeFormat = getAdData().getAdFormat();
    switch (nativeFormat) {
      case 1: {
        loader = new BannerLoader();
        break;
      }

      case 2:
      case 4: {
        loader = new InterstitialLoader();
        break;
      }

      case 5:
      case 22: {
        loader = new NativeLoader();
        break;
      }

      default:
        loader = null;
        break;
    }

    // For example a format code of 3 matches no case, so the callback gets UN_SUPPORT_TYPE_ERROR
    // and nothing is loaded.
    if (loader == null) {
      AdError error = AdError.UN_SUPPORT_TYPE_ERROR;
      if (callback != null) {
        callback.onLoadFailed(error);
      }

      return;
    }

    loader.load(getAdData(), callback);
    loader.setAdFormat(AdFormat.SPLASH);

    Map<String, String> localExtrasMap = mAdInfo.getLocalExtras();
    // Mute is applied only when the local extras contain san_mute; the value goes through
    // Boolean.parseBoolean, so anything other than true, ignoring case, means unmuted.
    if (localExtrasMap != null && localExtrasMap.containsKey("san_mute")) {
      boolean isMute = Boolean.parseBoolean(localExtrasMap.get("san_mute"));
      loader.setMute(isMute);
    }

    // Readiness is checked right after load, so success is only reported when ad data with a
    // creative is already available; otherwise error 1001 is sent.
    if (!isReady()) {
      AdError error = new AdError(1001, "No Ad return");
      if (callback != null) {
        callback.onLoadFailed(error);
      }
    } else if (callback != null) {
      callback.onLoaded();
    }
  }

  public final void setCallback(LoadCallback listener) {
    this.callback = listener;
  }
}
