/*
 * A floating gift box that fills a circular progress ring once per second and, once the ring is
 * full, makes the box clickable to request a reward. startProgress posts a UI reset and schedules
 * a ProgressTask on a Timer. Each tick adds intervalMillis to MakeMoneyMgr's shared boxerElapsed
 * and posts a ProgressUpdater; when the duration is reached, it posts a CompletionRunnable and
 * stops the timer. BoxerViewCallback receives MakeMoneyMgr's round starts and either refreshes the
 * view on its UI thread or runs a second timer for the rain countdown. Each start cancels the
 * previous timer before creating a new one.
 */
package com.smart.makemoney.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.play.core.assetpacks.a1_2;
import com.smart.makemoney.R;
import com.smart.makemoney.model.LapInfo;

import java.util.Timer;

import app.makemoney.MakeMoneyMgr;

import app.task.BoxerCallback;

import task.BoxerListener;

import analytics.Analytics;

public class BoxerView extends FrameLayout {
    public static final int ZERO = 0;

    /**
     * ProgressTask completes only when boxerElapsed lands exactly on boxerDuration, so the gap
     * between them must be a multiple of this value.
     */
    public final long intervalMillis = 1000;

    public volatile boolean clickable = false;

    /** Set while the activity is paused: a new round then waits for the next resume. */
    public volatile boolean paused = false;

    public final BoxerListener defaultListener = new BoxerViewCallback(this);

    public Timer progressTimer;
    public Timer backupTimer;

    public ProgressTask progressTask;
    public BoxerTimerTask backupTask;

    public FrameLayout container;
    public CircleProgressBar progressBar;
    public LinearLayout countLayout;
    public TextView countText;
    public ImageView boxerImage;
    public LottieAnimationView lottieView;

    public BoxerCallback clicker;

    public BoxerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        // inflate attaches the layout to this FrameLayout, so view is this view itself and the
        // lookups search its children.
        View view = inflate(context, R.layout.boxer_view_layout, this);
        container = view.findViewById(R.id.container);
        progressBar = view.findViewById(R.id.progress_bar);
        countLayout = view.findViewById(R.id.ll_count);
        countText = view.findViewById(R.id.tv_count);
        boxerImage = view.findViewById(R.id.iv_boxer);
        lottieView = view.findViewById(R.id.lottie_view);

        // The prize badge stays hidden until CompletionRunnable shows it at the end of a round.
        countLayout.setVisibility(GONE);

        boxerImage.setOnClickListener(new BoxerHideClickListener(this));
        lottieView.setOnClickListener(new BoxerHideAltClickListener(this));

        updateTaskPrize();

        Analytics.logEvent("Incentive_floatingbox_show");
    }

    public static void onBoxerClicked(BoxerView view, boolean isAutoClick) {
        if (view.clicker != null) {
            BoxerClicker boxerClicker = (BoxerClicker) view.clicker;
            a1_2.E0("MakeMoneyView", "onBoxerClick() called :" + isAutoClick);
            // Passes the clicker and whether the click was automatic to LotteryTaskCallback, so
            // the reward request carries both.
            MakeMoneyMgr.INSTANCE.requestInspireWithLogin(23, new LotteryTaskCallback(boxerClicker, isAutoClick));
        }

        Analytics.logEvent("Incentive_floatingbox_click");
        // The box is disabled even when no clicker is set; it is enabled again only when
        // CompletionRunnable finishes the next round.
        view.boxerImage.setEnabled(false);
    }

    public final void updateTaskPrize() {
        if (countText != null && MakeMoneyMgr.INSTANCE.taskInfo != null) {
            LapInfo lapInfo = MakeMoneyMgr.INSTANCE.taskInfo.lap_info;
            if (lapInfo != null) {
                // Concatenating with an empty string makes setText always receive a CharSequence.
                countText.setText("" + lapInfo.getTask_prize());
            }
        }
    }

    public final void startProgress() {
        stopProgress();
        if (boxerImage != null) {
            // Posting moves the reset onto the view's thread; the ring restarts from the shared
            // boxerElapsed, so a resumed round continues where it stopped instead of starting at
            // zero.
            boxerImage.post(new Runnable() {
                @Override
                public final void run() {
                    boxerImage.setEnabled(false);
                    countLayout.setVisibility(GONE);
                    progressBar.setMax(MakeMoneyMgr.INSTANCE.boxerDuration);
                    progressBar.setProgress(MakeMoneyMgr.INSTANCE.boxerElapsed);
                }
            });
        }

        progressTimer = new Timer();
        progressTask = new ProgressTask(this);
        // With delay 0, the first tick fires at once; for example, boxerElapsed 0 and
        // boxerDuration 5000 complete on the fifth tick, about 4 s after the start.
        progressTimer.schedule(progressTask, 0, intervalMillis);
    }

    public final void cancelBackupTimers() {
        if (backupTask != null) {
            backupTask.cancel();
            backupTask = null;
        }
        if (backupTimer != null) {
            backupTimer.cancel();
            backupTimer = null;
        }
    }

    /**
     * Cancelling both the task and its Timer ends the Timer's thread, and nulling the fields makes
     * repeated calls harmless.
     */
    public final void stopProgress() {
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    public void setClicker(BoxerCallback clicker) {
        this.clicker = clicker;
    }

    /** Shows the new round's prize and, unless paused, fills the ring from the shared elapsed time. */
    public final void refresh() {
        updateTaskPrize();
        // While paused, only the prize text changes, and the ring stays still until startProgress
        // runs again.
        if (!paused) {
            startProgress();
        }
    }

    /** Starts this box's round, or the coin rain's countdown, when MakeMoneyMgr starts them. */
    public static final class BoxerViewCallback implements BoxerListener {
        public final BoxerView boxerView;

        public BoxerViewCallback(BoxerView boxerView) {
            this.boxerView = boxerView;
        }

        @Override
        public void onStartBoxer() {
            // Posting moves the refresh onto the view's UI thread.
            boxerView.post(new BoxerRefreshRunnable(this));
        }

        @Override
        public void onStartRainDrop() {
            // A paused view ignores a rain start, and this class does not replay it on resume.
            if (!boxerView.paused) {
                boxerView.cancelBackupTimers();
                boxerView.backupTimer = new Timer();
                boxerView.backupTask = new BoxerTimerTask(boxerView);
                boxerView.backupTimer.schedule(boxerView.backupTask, 0, boxerView.intervalMillis);
            }
        }
    }
}
