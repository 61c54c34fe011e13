/*
 * Removes the ticker's bottom view from the layout when an animation ends, so the hidden view no
 * longer takes space. Start and repeat events are ignored.
 */
package com.telvolor.dailynews.widget;

import android.view.View;
import android.view.animation.Animation;

public final class TaskTickerHideAnimationListener implements Animation.AnimationListener {

    public final TaskTicker ticker;

    public TaskTickerHideAnimationListener(TaskTicker ticker) {
        this.ticker = ticker;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ticker.bottomView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
