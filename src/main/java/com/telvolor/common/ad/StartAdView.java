/*
 * Splash loading view that inflates flash_ad_layout and finds its ad container, skip button,
 * slogan area and progress widgets. It starts the progress bar at 0 of 15 and the label at 0%.
 * resetView is the exit path: it notifies the FinishCallback first, then returns the bar and label
 * to zero and hides the view.
 */
package com.telvolor.common.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvolor.common.R;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Timer;

/**
 * 开屏
 */
public class StartAdView extends LinearLayout {
    public static final int DEFAULT_STATE = 0;

    public final String adUnitId = "your_start_ad_unit_id";
    public final long maxProgress = 15;
    public FrameLayout adContainer;
    public TextView skipButton;
    public ConstraintLayout sloganLayout;
    public ProgressBar progressBar;
    public TextView progressText;
    public Disposable disposable = null;

    public int progress;

    public FinishCallback finishCallback;
    public Timer progressTimer;

    public StartAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.flash_ad_layout, this);
        adContainer = findViewById(R.id.splash_ad_container);
        skipButton = findViewById(R.id.tv_main_ad_skip);
        sloganLayout = findViewById(R.id.slogan_layout);

        progressBar = findViewById(R.id.loading_progress_bar);
        // The bar's scale is 15 steps, not 100, so a progress of 15 fills it; the percentage label
        // is text set on its own.
        progressBar.setMax((int) maxProgress);
        progressBar.setProgress(0);
        progressText = findViewById(R.id.loading_progress);
        progressText.setText("0%");
    }


    public void setFlashCallback(FinishCallback finishCallback) {
        this.finishCallback = finishCallback;
    }


    /**
     * Each widget is null-checked and a missing callback is skipped, so the reset still runs and
     * the view always ends GONE.
     */
    public final void resetView() {
        if(finishCallback != null) {
            finishCallback.onFinish();
        }
        if(progressBar != null) {
            progressBar.setProgress(0);
        }
        if(progressText != null) {
            progressText.setText("0%");
        }
        setVisibility(GONE);
    }

    public interface FinishCallback {
        void onFinish();
    }

}
