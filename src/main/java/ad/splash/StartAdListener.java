/*
 * Runs the skip countdown for a StartAdView by sharing that view's mutable fields (progress,
 * progressTimer, disposable) between UI callbacks and a background Timer. When the ad shows,
 * progress is reset to 5 and a Timer decrements it once a second. Each tick hands UI updates back
 * through TaskRunner, and reaching zero sets the button to "skip" and resets the view. Dismissal
 * or a load failure cancels the timer and disposable and resets the view directly.
 */
package ad.splash;

import android.util.Log;
import android.view.View;

import com.telvolor.common.ad.StartAdView;

import java.util.Timer;
import java.util.TimerTask;

import listener.SpNativeAdListener;
import task.TaskRunner;
import task.TaskRunner.AsyncCallback;
import util2.Logger;

public final class StartAdListener implements SpNativeAdListener {
    public final StartAdView adView;

    public StartAdListener(StartAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdShow(String adClickId) {
        // Any outstanding disposable on the view is released and cleared once the ad is actually
        // shown.
        if (adView.disposable != null) {
            adView.disposable.dispose();
            adView.disposable = null;
        }
        // The countdown starts at 5 seconds, and the "%ss" format renders the label as "5s".
        adView.progress = 5;
        adView.skipButton.setVisibility(View.VISIBLE);
        adView.skipButton.setText(String.format("%ss", adView.progress));
        // An earlier timer is cancelled first, so a repeated onAdShow cannot leave two tasks
        // decrementing the same progress field.
        if (adView.progressTimer != null) {
            adView.progressTimer.cancel();
            adView.progressTimer = null;
        }

        adView.progressTimer = new Timer();
        // The first tick fires after 1000 ms and then every 1000 ms, so starting from 5 the finish
        // callback is posted on the fifth tick, about five seconds after the show.
        adView.progressTimer.schedule(new CountdownTask(this), 1000, 1000);
    }

    @Override
    public void onAdDismiss(String shopId) {
        Log.d("UI.StartAdView", "====onAdDismiss=====");
        adView.skipButton.setVisibility(View.GONE);
        Logger.log("UI.StartAdView", "adUnitId:" + adView.adUnitId + "=============onAdDismiss======");
        // The timer is stopped before resetting, so no later tick can post a label update or a
        // second reset.
        if (adView.progressTimer != null) {
            adView.progressTimer.cancel();
            adView.progressTimer = null;
        }
        if (adView.disposable != null) {
            adView.disposable.dispose();
            adView.disposable = null;
        }
        adView.resetView();
    }

    @Override
    public void onLoadFail(String shopId, String error) {
        Logger.log("UI.StartAdView", "adUnitId:" + adView.adUnitId + "=============onLoadFail======");
        if (adView.disposable != null) {
            adView.disposable.dispose();
            adView.disposable = null;
        }
        adView.resetView();
    }

    /**
     * Runs on the Timer's own thread, so it only changes the counter and leaves every view change
     * to callbacks posted through TaskRunner.
     */
    public final class CountdownTask extends TimerTask {
        private final StartAdListener listener;

        public CountdownTask(StartAdListener startAdListener) {
            listener = startAdListener;
        }

        @Override
        public void run() {
            listener.adView.progress -= 1;
            Logger.log("UI.StartAdView", "adUnitId:" + adView.adUnitId + "  skipTime:" + listener.adView.progress);
            // With a start of 5, the ticks go 4, 3, 2, 1, 0, and the last one takes this branch;
            // cancelling and nulling the timer here stops any further decrement below zero.
            if (listener.adView.progress == 0) {
                TaskRunner.post(new SkipFinishCallback(this));
                if (listener.adView.progressTimer != null) {
                    listener.adView.progressTimer.cancel();
                    listener.adView.progressTimer = null;
                }
            } else {
                TaskRunner.post(new SkipTickCallback(this));
            }
        }

        public final class SkipTickCallback extends AsyncCallback {
            private final CountdownTask countdownTask;

            public SkipTickCallback(CountdownTask task) {
                countdownTask = task;
            }

            /**
             * Reads progress when the posted callback runs, not when the tick posted it, so the
             * label shows the latest value.
             */
            @Override
            public void callback(Exception exception) {
                countdownTask.listener.adView.skipButton.setText(String.format("%ss", countdownTask.listener.adView.progress));
            }
        }

        public final class SkipFinishCallback extends AsyncCallback {
            private final CountdownTask countdownTask;

            public SkipFinishCallback(CountdownTask task) {
                countdownTask = task;
            }

            @Override
            public void callback(Exception exception) {
                // The label becomes "skip" before the view is reset at the end of the countdown.
                countdownTask.listener.adView.skipButton.setText("skip");
                Logger.log("UI.StartAdView", "adUnitId:" + countdownTask.listener.adView.adUnitId + "=============skipTimer======");
                countdownTask.listener.adView.resetView();
            }
        }
    }
}
