/*
 * Shows a full-screen ad that its caller hands over through ContextHolder before launching this
 * activity, which onCreate then reads back, attaches as a view and drives with two timers.
 * TickTimer runs the visible countdown and keeps back presses blocked until it ends. AdCloseTimer,
 * used when delayed reporting is on, sends the shown event only after a short visible period and
 * is paused and restarted with the activity. Every path that cannot show the ad ends in
 * showFailed, and onDestroy tears down listener, timers, wrapper and views.
 */
package com.brivatix.mads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.d_2;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.activity.result.b_2;
import androidx.fragment.app.FragmentActivity;

import com.brivatix.R;
import com.brivatix.ads.AdError;
import com.brivatix.utils.ContextHolder;
import com.brivatix.utils.OrientationUtils;
import com.brivatix.utils.PausableCountDownTimer;

import java.lang.ref.WeakReference;

import san.check.AdDataChecker;
import san.config.AdConfig;
import san.data.AdData;
import san.data.CountDownConfig;
import san.event.AdEventNotifier;
import san.fullscreen.FullScreenAdListener;
import san.fullscreen.FullScreenAdWrapper;
import san.fullscreen.ImmediateCloseAdWrapper;
import san.log.Logger;
import san.record.ShowRecorder;
import san.setting.ShowReportSetting;
import san.stats.ShowStats;

public class FullScreenActivity extends FragmentActivity {

    private static final String KEY_FULL_SCREEN_AD = "full_screen_ad";
    /**
     * True while the countdown runs; onBackPressed ignores presses while it is set, and
     * clearCountingDown, onDestroy or a failed onCreate reset it.
     */
    private boolean countingDown;
    private FullScreenAdWrapper adWrapper;
    private FullScreenAdListener adHelper;
    private FrameLayout rootLayout;
    private AdCloseTimer closeTimer;
    protected PausableCountDownTimer tickTimer;
    private static final String TAG = "Mads.FullScreenActivity";
    private boolean resumeNeeded = false;

    /**
     * Stores the wrapper under the same key onCreate reads, so it must be called instead of a bare
     * intent or onCreate finds nothing; any launch exception is only logged.
     */
    public static void start(Context context, FullScreenAdWrapper adWrapper) {
        try {
            ContextHolder.put("full_screen_ad", adWrapper);
            Intent act = new Intent(context, FullScreenActivity.class);
            act.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(act);
        } catch (Exception e) {
            Logger.error(TAG, e);
        }
    }

    public boolean isFullScreenMode() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Since isFullScreenMode returns true here, SYSTEM_UI_FLAG_FULLSCREEN is not added and the
        // cutout branch below does not run.
        flag = isFullScreenMode() ? flag : flag | View.SYSTEM_UI_FLAG_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(flag);
        if (!isFullScreenMode() && Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            d_2.u(lp);
            getWindow().setAttributes(lp);
        }
        try {
            adWrapper = (FullScreenAdWrapper) ContextHolder.get(KEY_FULL_SCREEN_AD);
            // Before adHelper is fetched, every failure path only logs and finishes; the listener
            // hears of no error.
            if (adWrapper == null) {
                showFailed("UnSupport creative type");
                return;
            }
            final AdData adData = adWrapper.getAdData();
            if (adData == null) {
                showFailed("AdData is null.");
                return;
            }
            setOrientation(adData);
            setContentView(R.layout.san_full_activity_layout);
            View adView = adWrapper.initView(FullScreenActivity.this);
            if (adView == null) {
                showFailed("FullScreenAd initView failed");
                return;
            }
            rootLayout = findViewById(R.id.root);
            rootLayout.addView(adView);
            // Immediate-close ads skip the countdown, so countingDown stays false and back presses
            // go straight to the wrapper.
            if (adWrapper instanceof ImmediateCloseAdWrapper) {
                adWrapper.onCountDownFinished();
            } else {
                countingDown = true;
                // For example a config of 5 seconds gives the wrapper the string "5000" and a 5000
                // ms TickTimer that ticks each second.
                long durationSeconds = getDurationSeconds();
                adWrapper.startCountDown(durationSeconds * 1000 + "");
                tickTimer = new TickTimer(durationSeconds * 1000, this);
                tickTimer.start();
            }
            // Registered after the view is attached so the wrapper already exists when the
            // callback is set.
            registerCloseCallback();
            adHelper = adWrapper.getAdListener();
            if (adHelper != null) {
                adHelper.onAdShown();
            }
            ShowRecorder.record(adData);
            final boolean isLoadImageFailed;
            if (ShowReportSetting.isDelayedReportEnabled()) {
                // the show is reported once the ad has stayed visible until the timer ends
                if (isLoadImageFailed = AdDataChecker.isLoadImageFailed(adData)) {
                    // When the creative image failed to load the wait is 2000 ms with 200 ms
                    // ticks, otherwise 1000 ms with 100 ms ticks; the shown event goes out in
                    // AdCloseTimer.onFinish.
                    closeTimer = new AdCloseTimer(2000, 200, adData, this);
                } else {
                    closeTimer = new AdCloseTimer(1000, 100, adData, this);
                }
                closeTimer.start();
            } else {
                AdEventNotifier.notifyShown(adData);
                ShowStats.reportShown(adData);
            }
            Logger.debug(TAG, "Activity created");
        } catch (Exception e) {
            countingDown = false;
            showFailed(e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Notifies the close before the wrapper and its listener are released below.
        if (adHelper != null) {
            adHelper.onAdClosed();
        }
        if (tickTimer != null) {
            tickTimer.cancel();
        }
        countingDown = false;
        if (adWrapper != null) {
            adWrapper.destroy();
            adWrapper.setListener(null);
            adWrapper = null;
        }
        if (rootLayout != null) {
            rootLayout.removeAllViews();
            rootLayout = null;
        }
        if (closeTimer != null) {
            closeTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    private void startTickTimer() {
        if (adWrapper instanceof ImmediateCloseAdWrapper) {
            adWrapper.onCountDownFinished();
        } else {
            countingDown = true;
            long durationMills = getDurationSeconds() * 1000;
            adWrapper.startCountDown(durationMills + "");
            tickTimer = new TickTimer(durationMills, this);
            tickTimer.start();
        }
    }

    public void setOrientation(AdData adData) {
        // Format 7 with creative data keeps whatever orientation the app is in now; format 7
        // without creative data leaves orientation as it was; every other format is locked to
        // portrait.
        if (adData.getAdFormat() == 7) {
            if (adData.getCreativeData() != null) {
                int orientation = getApplicationContext().getResources().getConfiguration().orientation;
                boolean landscape = Configuration.ORIENTATION_LANDSCAPE == orientation;
                OrientationUtils.setOrientation(this,
                        landscape ?
                                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            OrientationUtils.setOrientation(this, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    // blocks closing while it counts down and shows the remaining seconds
    public static final class TickTimer extends PausableCountDownTimer {

        /**
         * Weak so a pending timer does not keep a finished activity alive; callbacks do nothing
         * once it is cleared.
         */
        private final WeakReference<FullScreenActivity> activityRef;

        public TickTimer(long millisInFuture, FullScreenActivity activity) {
            super(millisInFuture, 1000);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            // Rounds up to whole seconds: 4200 ms left gives 4 + 1, so "5" is shown; the addition
            // happens before the string is built.
            String time = (int) (millisUntilFinished / 1000) + 1 + "";
            FullScreenActivity act = activityRef.get();
            if (act != null) {
                getAdWrapperOf(act).updateCountDown(time);
            }
        }

        @Override
        public final void onFinish() {
            FullScreenActivity act = activityRef.get();
            if (act != null) {
                // Clearing the flag first lets back presses through once the wrapper is told the
                // countdown ended.
                clearCountingDown(act);
                getAdWrapperOf(act).onCountDownFinished();
            }
        }
    }

    public static final class AdCloseTimer extends PausableCountDownTimer {

        private final WeakReference<FullScreenActivity> activityRef;
        private final AdData adData;
        /**
         * Read by onPause and onResume so a timer that already fired is neither paused nor
         * restarted.
         */
        private boolean finished = false;

        public AdCloseTimer(long millisInFuture, long countDownInterval, AdData adData, FullScreenActivity activity) {
            super(millisInFuture, countDownInterval);
            this.adData = adData;
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void onTick(long millisUntilFinished) {

        }

        @Override
        public final void onFinish() {
            finished = true;
            FullScreenActivity act = activityRef.get();
            if (act != null) {
                // A null tickTimer means an immediate-close ad with no countdown, so the flag is
                // cleared here too.
                if (act.tickTimer == null) {
                    clearCountingDown(act);
                }
                AdEventNotifier.notifyShown(adData);
                ShowStats.reportShown(adData);
            }
        }
    }

    /**
     * Returns 0 when there is no wrapper or ad data, and the AdConfig default when the ad carries
     * no countdown config.
     */
    public long getDurationSeconds() {
        long duration = 0;
        if (adWrapper != null && adWrapper.getAdData() != null) {
            CountDownConfig expands = adWrapper.getAdData().getCountDownConfig();
            duration = expands == null ? AdConfig.getDefaultCountDownSeconds() : expands.getSeconds();
        }
        return duration;
    }

    public static boolean clearCountingDown(FullScreenActivity act) {
        // Returns the assigned value, so the result is always false.
        return act.countingDown = false;
    }

    private void closeAndFinish() {
        AdEventNotifier.notifyClosed(adWrapper.getAdData());
        finish();
    }

    private void showFailed(String msg) {
        Logger.warn(TAG, "#onShowFailed() error msg:" + msg);
        if (adHelper != null) {
            adHelper.onAdShowError(AdError.DIS_CONDITION_ERROR);
        }
        finish();
    }

    public void registerCloseCallback() {
        if (adWrapper == null) {
            return;
        }
        // Hands the wrapper a close callback built from this activity; onDestroy sets the listener
        // back to null.
        adWrapper.setListener(new b_2(this, 16));
    }

    public static void notifyAndFinish(FullScreenActivity act) {
        act.closeAndFinish();
    }

    public static FullScreenAdWrapper getAdWrapperOf(FullScreenActivity act) {
        return act.adWrapper;
    }

    @Override
    public void onBackPressed() {
        if (countingDown) {
            return;
        }
        // The wrapper may consume the press, in which case the activity stays open.
        if (adWrapper != null && adWrapper.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    public final FullScreenAdWrapper getAdWrapper() {
        return adWrapper;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only an unfinished delayed-report timer is paused, so time spent in the background does
        // not count toward the shown event.
        if (closeTimer != null && !closeTimer.finished) {
            resumeNeeded = true;
            closeTimer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (closeTimer != null && !closeTimer.finished && resumeNeeded) {
            resumeNeeded = true;
            // Calls start again under the timer's lock once the activity is visible again.
            synchronized (closeTimer) {
                closeTimer.start();
            }
        }
    }
}
