/*
 * Listens to the daily-task toast's enter animation. On start it makes the window visible. On end
 * it posts a ReplayAnimationRunnable that plays the held exit set 5000 ms later.
 */
package com.telvolor.dailynews.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import util2.Logger;

public final class ToastAnimationListener implements Animation.AnimationListener {
    public final DailyTaskWindow window;
    /**
     * Exit set for the toast, played by the runnable rather than by this listener.
     */
    public final AnimationSet animationSet;

    public ToastAnimationListener(DailyTaskWindow window, AnimationSet positionAndAlphaAnimation2) {
        this.window = window;
        this.animationSet = positionAndAlphaAnimation2;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Logger.debug("startDailyScanTask", "DailyTaskWindow===onAnimationEnd===");
        ReplayAnimationRunnable r = new ReplayAnimationRunnable(this);
        window.postDelayed(r, 5000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Logger.debug("startDailyScanTask", "DailyTaskWindow===onAnimationStart===");
        window.setVisibility(View.VISIBLE);
    }
}
