/*
 * Shows a native splash ad and decides when the splash ends. initAd stores the activity, registers
 * an AdLoadListener and size extras on the shared NativeManager, starts the load, arms a 10-second
 * timeout and watches the activity's lifecycle. A successful load runs setAdUi, which renders the
 * ad, cancels the timeout and starts a 5-second countdown; at zero the countdown enables the skip
 * button and jumps 2 seconds later. The timeout, a load failure, a skip tap and the countdown all
 * lead to tryJumpNext, which reads the activity stored by initAd and the callback from
 * setFlashCallback.
 */
package com.telvolor.common;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import ad.NativeAdRenderer;
import ad.manager.NativeManager;

import task.TaskRunner;

import listener.NativeAdListener;

import com.anythink.nativead.api.NativeAd;
import com.google.android.play.core.assetpacks.a1_2;
import com.telvolor.dailynews.SplashAdCallback;

import util2.Logger;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 开屏
 */
public class StartAdView2 extends LinearLayout {

    /**
     * Compared against the code passed to onLoaded; results for any other unit are ignored.
     */
    public final String adUnitId = "your_splash_ad_unit_id";
    public FrameLayout adContainer;
    public TextView skipButton;
    /**
     * Seconds left on the skip countdown; setAdUi sets it to 5 and SkipCountdownTask decrements it
     * on the Timer's own thread.
     */
    public int skipSeconds;
    public FlashCallback flashCallback;
    /**
     * Drives SkipCountdownTask once per second and is nulled once the countdown reaches zero.
     */
    public Timer skipTimer;
    /**
     * Ends the splash 10 seconds after initAd unless setAdUi cancels and nulls it first.
     */
    public Timer timeoutTimer;
    /**
     * Set when a jump is asked for while the activity is only CREATED or STARTED; the resume observer then
     * retries the jump.
     */
    public boolean resumePending = false;
    /**
     * Handed to NativeManager as its extras and holds the container's layout width and height
     * under key_width and key_height.
     */
    public final HashMap adExtras = new HashMap();
    public FragmentActivity activity;

    public StartAdView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Inflates into this view itself, so the findViewById calls below find the container and
        // button inside it.
        LayoutInflater.from(context).inflate(R.layout.ad_native_splash, this);
        this.setBackgroundColor(Color.WHITE);
        adContainer = findViewById(R.id.ad_container);
        skipButton = findViewById(R.id.tv_main_ad_skip);
        // The button starts disabled, so a tap cannot end the splash before SkipReadyCallback
        // enables it.
        skipButton.setEnabled(false);
        skipButton.setOnClickListener(new SkipClickListener(this));
    }


    /**
     * Calling this twice arms a second timeout and adds a second resume observer, because nothing
     * here cancels or removes the first ones.
     */
    public final void initAd(FragmentActivity act) {
        Log.d("UI.StartAdView2", "---initAd--2222-----> （）");
        this.activity = act;
        Logger.log("UI.StartAdView2","====bindAdListener==222===" + adUnitId);

        // These are layout-params values, so they can be the negative MATCH_PARENT or WRAP_CONTENT
        // constants rather than measured pixel sizes.
        adExtras.put("key_width", adContainer.getLayoutParams().width);
        adExtras.put("key_height", adContainer.getLayoutParams().height);
        Logger.log("UI.StartAdView2","===bindAdListener--->layoutParams.width:" + adContainer.getLayoutParams().width +
                                    "=====layoutParams.height:" + adContainer.getLayoutParams().height);

        // The listener and extras sit on one shared instance, so they are assigned before
        // initLoader, and a later view that calls initAd replaces them.
        NativeManager.Holder.INSTANCE.listener = new AdLoadListener(this);
        NativeManager.Holder.INSTANCE.extras = this.adExtras;
        Logger.log("UI.StartAdView2","adUnitId:" + adUnitId + "======222=======startload======" + adUnitId);
        NativeManager.Holder.INSTANCE.initLoader(adUnitId);

        // 定时器10秒后自动关闭广告
        timeoutTimer = new Timer();
        // Fires once, 10000 ms after initAd; tryJumpNext is passed to TaskRunner.execute rather
        // than called directly from the timer thread.
        timeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                TaskRunner.execute(new TaskRunner.AsyncCallback() {
                    @Override
                    public void callback(Exception e) {
                        Log.d("UI.StartAdView2", "---时间到了--2222-----> closeFlashView（）");
                        tryJumpNext(StartAdView2.this);
                    }
                });
                // The timer then cancels itself through the field; if setAdUi has already nulled
                // the field, there is nothing to cancel.
                Timer timer = timeoutTimer;
                if (timer != null) timer.cancel();
            }
        }, 1000 * 10);
        // If a jump was asked for while the activity was in CREATED or STARTED, the next resume
        // tries it again, this time in RESUMED.
        this.activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onResume(owner);
                if (resumePending) {
                    tryJumpNext(StartAdView2.this);
                }
            }
        });

    }

    /**
     * Layout the renderer inflates for the ad inside adContainer; it differs from the
     * ad_native_splash layout this view inflates for itself.
     */
    public int getLayoutId() {
        return R.layout.ad_splash_native;
    }
    public boolean getContentIsShowAd() {
        return false;
    }
    /**
     * Full width, height from content; setAdUi uses these params when the ad is placed in the
     * container.
     */
    public ViewGroup.LayoutParams getAdLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A tap only has an effect after SkipReadyCallback enables the button, because the constructor
     * disables it.
     */
    public static final class SkipClickListener implements View.OnClickListener {
        public final StartAdView2 startView;

        public SkipClickListener(StartAdView2 startView) {
            this.startView = startView;
        }

        @Override
        public void onClick(View v) {
            tryJumpNext(startView);
        }
    }

    /**
     * Receives load events from NativeManager and routes them back to the view it was built with.
     */
    public static final class AdLoadListener implements NativeAdListener {

        public final StartAdView2 adView;

        public AdLoadListener(StartAdView2 adView) {
            this.adView = adView;
        }

        @Override
        public void onLoadFail(String code, String msg) {
            // A failure calls tryJumpNext at once, which ends the splash or defers it to onResume,
            // instead of waiting for the 10-second timeout.
            tryJumpNext(adView);
            Logger.log("UI.StartAdView2","adUnitId:" + adView.adUnitId + "=======22222======onLoadFail======");
        }

        @Override
        public void onLoaded(String code, @Nullable NativeAd mBaseNativeAd) {

            Logger.log("UI.StartAdView2","adUnitId:" + adView.adUnitId + "======22222=======onLoaded======" + mBaseNativeAd);

            Logger.log("UI.StartAdView2","onLoaded--->adUnitId:" + code + "=====mAdUnitId:" + mBaseNativeAd);
            // TextUtils.equals treats two nulls as equal; a code for another unit returns here,
            // and the timeout keeps running.
            boolean equalsCode = TextUtils.equals(code, adView.adUnitId);
            if (!equalsCode) {
                return;
            }
            if (mBaseNativeAd != null) {

                Logger.log("MainAd", "==FlashNewAdView==onLoaded--广告数据->==sanNativeAd =" + mBaseNativeAd.toString());

                // setAdUi changes views, and it is passed to TaskRunner.execute rather than called
                // inline from the listener.
                TaskRunner.execute(new TaskRunner.AsyncCallback() {
                    @Override
                    public void callback(Exception e) {
                        Logger.log("MainAd", "==setAdUi==oAd =callback===");
                        adView.setAdUi(mBaseNativeAd);
                    }
                });
            } else {

                // With no ad the view is hidden but no jump is made; the still-armed timeout ends
                // the splash 10 seconds after initAd.
                adView.setVisibility(GONE);
                Logger.log("UI.StartAdView2", "广告没拉到数据\n" + "code ---> \n" + "adUnitId ---> " + code);
            }
        }

        @Override
        public void onAdImpression(String s) {
            Logger.log("UI.StartAdView2","adUnitId:" + adView.adUnitId + "========2222=====onAdImpression======");
        }

        @Override
        public void onCompleted(String s) {
            Logger.log("UI.StartAdView2","adUnitId:" + adView.adUnitId + "========222=====onCompleted======");
        }
    }

    /**
     * Renders the ad, then swaps the timeout for the countdown: five one-second ticks, the skip
     * button enabled at zero, and the jump 2000 ms later, about 7 seconds after this call.
     */
    public void setAdUi(@NonNull NativeAd mBaseNativeAd) {

        Logger.log("UI.StartAdView2",
            "setAdUi====adUnitId:" + adUnitId
                                   + "=============mBaseNativeAd======" + mBaseNativeAd.getAdInfo().getAdsourceId());
        setVisibility(VISIBLE);

        NativeAdRenderer renderer = new NativeAdRenderer();
        // The value returned here becomes the renderer's bottom padding; the other three sides are
        // zero.
        int bottomMargin = a1_2.G0(100.0F);
        renderer.paddingLeft = 0;
        renderer.paddingTop = 0;
        renderer.paddingRight = 0;
        renderer.paddingBottom = bottomMargin;
        int layoutId = this.getLayoutId();
        ViewGroup.LayoutParams adLayoutParams = this.getAdLayoutParams();
        getContentIsShowAd();
        renderer.showNativeAd(mBaseNativeAd, adContainer, layoutId, adLayoutParams);

        // Cancelling the timeout here stops it from cutting the countdown short once an ad is on
        // screen.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }

        // 倒计时跳过
        skipSeconds = 5;
        skipButton.setVisibility(View.VISIBLE);
        // Shows 5s at first; the ticks then show 4s down to 1s.
        skipButton.setText(String.format("%ss", skipSeconds));
        // An earlier countdown is stopped first, so two timers never decrement skipSeconds
        // together.
        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimer = null;
        }

        // 每秒更新状态
        skipTimer = new Timer();
        // First tick after 1000 ms, then one every 1000 ms.
        skipTimer.schedule(new SkipCountdownTask(this), 1000, 1000);

    }

    /**
     * tryJumpNext casts this callback to SplashAdCallback, so the object passed here must
     * implement that interface too.
     */
    public void setFlashCallback(FlashCallback finishCallback) {
        this.flashCallback = finishCallback;
    }


    /**
     * Declares no methods; only the stored object is used, and tryJumpNext casts it.
     */
    public interface FlashCallback {

    }

    /**
     * Runs on the Timer's own thread; it only counts down and hands every view change to
     * TaskRunner.execute.
     */
    public static final class SkipCountdownTask extends TimerTask {
        public final StartAdView2 startView;

        public SkipCountdownTask(StartAdView2 startView) {
            this.startView = startView;
        }

        @Override
        public void run() {
            --startView.skipSeconds;
            Logger.log("UI.StartAdView2", "adUnitId:" + startView.adUnitId + "  skipTime:" + startView.skipSeconds);
            // Trace from 5: the first four ticks leave 4, 3, 2 and 1 and update the text; the
            // fifth tick, at 5000 ms, leaves 0 and takes this branch.
            if (startView.skipSeconds == 0) {
                // 倒计时完成，跳转到主界面
                TaskRunner.execute(new SkipReadyCallback(this));
                // Stopping the timer here means no further tick runs, so skipSeconds stays at 0
                // and this branch runs once.
                if (startView.skipTimer != null) {
                    startView.skipTimer.cancel();
                    startView.skipTimer = null;
                }
            } else {
                TaskRunner.execute(new SkipTextCallback(this));
            }
        }

        /**
         * Turns the countdown label into skip, enables the button and schedules the automatic
         * jump.
         */
        public static final class SkipReadyCallback extends TaskRunner.AsyncCallback {
            public final SkipCountdownTask countdownTask;

            public SkipReadyCallback(SkipCountdownTask countdownTask) {
                this.countdownTask = countdownTask;
            }

            @Override
            public void callback(Exception e) {
                StartAdView2 startView = countdownTask.startView;
                startView.skipButton.setText("skip");
                startView.skipButton.setEnabled(true);
                Logger.log("UI.StartAdView2","adUnitId:" + startView.adUnitId + "=============skipTimer======");
                // The jump waits 2000 ms on adContainer's message queue; in that time a tap on the
                // now-enabled skip button can also call tryJumpNext, so both may reach it.
                startView.adContainer.postDelayed(new DelayedJumpRunnable(this), 2000);
            }

            public static final class DelayedJumpRunnable implements Runnable {
                public final SkipReadyCallback skipReadyCallback;

                public DelayedJumpRunnable(SkipReadyCallback skipReadyCallback) {
                    this.skipReadyCallback = skipReadyCallback;
                }

                @Override
                public void run() {
                    // Any exception from the jump, such as a ClassCastException from a callback
                    // that is not a SplashAdCallback, is swallowed here.
                    try {
                        Logger.log("UI.StartAdView2","展示后:" + skipReadyCallback.countdownTask.startView.adUnitId + "=============3秒======");
                        tryJumpNext(skipReadyCallback.countdownTask.startView);
                    } catch (Exception e) {
                        // empty
                    }
                }
            }
        }

        /**
         * Copies the current skipSeconds into the label; after the second tick, for example, it
         * shows 3s.
         */
        public static final class SkipTextCallback extends TaskRunner.AsyncCallback {
            public final SkipCountdownTask countdownTask;

            public SkipTextCallback(SkipCountdownTask countdownTask) {
                this.countdownTask = countdownTask;
            }

            @Override
            public void callback(Exception e) {
                StartAdView2 startView = countdownTask.startView;
                startView.skipButton.setText(String.format("%ss", startView.skipSeconds));
            }
        }
    }
    /**
     * Does nothing until a callback is set. Ends the splash only when the activity is RESUMED; in
     * CREATED or STARTED it defers to onResume, and other states are ignored. The timeout, a load failure, a
     * skip tap and the countdown can all reach it.
     */
    public static void tryJumpNext(StartAdView2 startAdView2) {
        if (startAdView2.flashCallback == null) {
            return;
        }
        // The state is read at call time, so a jump deferred to onResume sees RESUMED when it is
        // retried.
        Lifecycle.State currentState = startAdView2.activity.getLifecycle().getCurrentState();
        if (currentState == Lifecycle.State.RESUMED) {
            // 只有页面展示了才正常跳转
            SplashAdCallback splashActivity = (SplashAdCallback) startAdView2.flashCallback;
            // Each call that finds RESUMED calls splashEnd, so several paths arriving in that
            // state each call it.
            splashActivity.splashEnd();
        } else if (currentState == Lifecycle.State.CREATED || currentState == Lifecycle.State.STARTED) {
            startAdView2.resumePending = true;
        }
    }
}
