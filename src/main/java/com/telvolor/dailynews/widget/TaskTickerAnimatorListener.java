/*
 * When the animator ends, swaps the ticker's animation view for its icon: iconView becomes visible
 * and animView leaves the layout. Start, cancel and repeat events are ignored.
 */
package com.telvolor.dailynews.widget;

import android.animation.Animator;
import android.view.View;

public final class TaskTickerAnimatorListener implements Animator.AnimatorListener {

    public final TaskTicker ticker;

    public TaskTickerAnimatorListener(TaskTicker ticker) {
        this.ticker = ticker;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ticker.iconView.setVisibility(View.VISIBLE);
        ticker.animView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
