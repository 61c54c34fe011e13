/*
 * Countdown widget that inflates the ticker layout, binds its title, icon, circular progress, tips
 * and animation, and registers a TaskTickerListener built from itself under the key "TaskTicker".
 * Taps go to a TaskTickerClickListener. Static helpers read the shared countdown and stored
 * preferences to decide whether the countdown is done and whether the ticker should show.
 */
package com.telvolor.dailynews.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.example.framework_login.R;
import com.telvolor.common.widget.CircleProgress;

import java.util.concurrent.ConcurrentHashMap;

import event.ListenerRegistry;
import util2.PrefStore;

public class TaskTicker extends FrameLayout {

    /**
     * Shared by all instances; zero means the countdown is finished.
     */
    public static int sCountdown = 0;
    public TextView titleView;
    public ImageView iconView;
    public CircleProgress progressView;
    public TextView tipView;
    public TextView bottomView;
    public LottieAnimationView animView;
    public TaskTickerListener tickerListener;
    public StateChangeListener stateListener;

    public TaskTicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ticker_countdown, this, true);

        titleView = findViewById(R.id.title);
        iconView = findViewById(R.id.icon);
        progressView = findViewById(R.id.circle_progress);
        tipView = findViewById(R.id.tips);
        bottomView = findViewById(R.id.bottom_tip);
        animView = findViewById(R.id.anim_view);

        // Once a start click is recorded in preferences, the tip stays invisible but still takes
        // up its space.
        if (new PrefStore(app.AppContextHolder.appContext).getBoolean("ticker_start_clicked", false))
            tipView.setVisibility(View.INVISIBLE);

        tickerListener = new TaskTickerListener(this);
        ConcurrentHashMap<String, Object> listeners = ListenerRegistry.listenerMap;
        ListenerRegistry.Holder.instance.register("TaskTicker", tickerListener);

        setOnClickListener(new TaskTickerClickListener(this));
    }

    public static boolean isCountdownDone() {
        return (sCountdown == 0);
    }

    /**
     * True only when all three flags are set: the server read task, the show-ticker flag and the
     * recorded start click.
     */
    public static boolean shouldShowTicker() {
        if (new PrefStore(app.AppContextHolder.appContext).getBoolean("has_read_task_server", false)
                && new PrefStore(app.AppContextHolder.appContext).getBoolean("show_read_task_ticker", false)) {
            return new PrefStore(app.AppContextHolder.appContext).getBoolean("ticker_start_clicked", false);
        }
        return false;
    }

    public CircleProgress getCircleProgressView() {
        return this.progressView;
    }

    /**
     * Leaves out the bottom tip while it is visible, e.g. 300 px in total with a 40 px tip returns
     * 260.
     */
    public int getViewHeight() {
        if (bottomView.getVisibility() == View.VISIBLE)
            return super.getHeight() - bottomView.getHeight();
        else return super.getHeight();
    }

    /**
     * Writes the maximum straight into the view and invalidates it so it redraws on the new scale.
     */
    public void setMaxProgress(int maxProgress) {
        progressView.maxProgress = maxProgress;
        progressView.invalidate();
    }

    public void setOnStateChangeListener(StateChangeListener listener) {
        this.stateListener = listener;
    }

    public interface StateChangeListener {
        void onStateChanged();
    }
}
