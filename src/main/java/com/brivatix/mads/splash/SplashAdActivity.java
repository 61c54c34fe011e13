/*
 * Shows a loaded splash ad in a full-screen activity and decides when to finish it. startSplash
 * stores the loader in LoaderCache and launches the activity, and onAdStart registers a finish
 * listener on the loader that sets finishAfterClose. A pause with a lifecycle listener posts a
 * message that sets finishOnTimeout after 60 seconds, and onResume cancels it. Either flag makes
 * the next onResume finish the activity.
 */
package com.brivatix.mads.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.media.d_2;
import android.util.Log;

import androidx.annotation.NonNull;

import com.brivatix.mads.FullScreenActivity;
import com.brivatix.utils.ActivityHelper;
import com.brivatix.utils.LoaderCache;

import java.lang.ref.WeakReference;
import java.util.Locale;

import san.data.AdConfig;
import san.loader.BaseLoader;

public class SplashAdActivity extends FullScreenActivity {

  private SplashHandler handler;
  private boolean finishAfterClose = false;
  private boolean finishOnTimeout = false;
  /**
   * Set by onPause only when a lifecycle listener exists, so onResume forwards a resume only after
   * such a pause.
   */
  private boolean resumedAfterPause = false;

  public static boolean onAdClosed(SplashAdActivity activity) {
    activity.finishAfterClose = true;
    return true;
  }

  public static boolean onTimeout(SplashAdActivity activity) {
    activity.finishOnTimeout = true;
    return true;
  }

  @Override
  public final boolean isBackKeyEnabled() {
    return false;
  }

  @Override
  public final long getCloseDelay() {
    // Uses the creative's timeout only when the loader is loaded and the creative has a non-zero
    // value; for example a timeout of 3 returns 3, while a missing creative or a value of 0 falls
    // back to 5.
    if (getLoader().isLoaded() && (getLoader().getConfig().getCreative() != null) && (getLoader().getConfig().getCreative().timeout != 0L)) {
      return getLoader().getConfig().getCreative().timeout;
    }
    return 5L;
  }

  @Override
  public final void onAdStart() {
    super.onAdStart();

    if (getLoader() != null) {
      final SplashAdActivity activity = this;
      getLoader().setFinishListener(new BaseLoader.Callback() {
        @Override
        public final void onFinished() {
          SplashAdActivity.onAdClosed(activity);
        }
      });
    }
  }

  @Override
  public final void onAdDisplay(AdConfig info) {
    ActivityHelper.finishWithCode(this, 1);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Created before super.onCreate so the lifecycle methods below never see a null handler.
    handler = new SplashHandler(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drops any pending timeout message so it cannot fire after the activity is gone.
    handler.removeCallbacksAndMessages(null);
  }

  @Override
  public void onPause() {
    super.onPause();
    if (lifecycleListener != null) {
      resumedAfterPause = true;
      lifecycleListener.onActivityPause();
      handler.sendMessageDelayed(handler.obtainMessage(0), 60000L);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (lifecycleListener != null && resumedAfterPause) {
      resumedAfterPause = false;
      synchronized (lifecycleListener) {
        lifecycleListener.onActivityResume();
      }

      if (handler.hasMessages(0)) {
        handler.removeMessages(0);
      }
    }

    // The flags are only acted on here, so an ad that closed or timed out while the activity was
    // paused finishes it once it is resumed.
    if (finishAfterClose) {
      finish();
    }

    if (finishOnTimeout) {
      finish();
    }
  }

  public static void startSplash(Context context, BaseLoader loader) {
    try {
      LoaderCache.put("full_screen_ad", loader);
      Intent intent = new Intent(context, SplashAdActivity.class);
      // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an Activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    } catch (Exception e) {
      Log.e("SAN.Error", String.format(Locale.US, "[%d] %s - %s", d_2.g(), "Mads.SplashActivity", Log.getStackTraceString(e)));
      // SplashLoader.show reports the failure through onShowFailed.
      throw e;
    }
  }

  public static final class SplashHandler extends Handler {
    /**
     * A weak reference keeps a delayed message from holding the activity in memory.
     */
    private final WeakReference<SplashAdActivity> activityRef;

    public SplashHandler(SplashAdActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void handleMessage(@NonNull Message msg) {
      if (msg.what == 0) {
        SplashAdActivity activity = activityRef.get();
        if (activity != null) {
          SplashAdActivity.onTimeout(activity);
        }
      }
    }
  }
}
