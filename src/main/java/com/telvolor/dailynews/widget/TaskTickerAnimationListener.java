/*
 * Pairs the ticker's bottom view with two animations. When the watched animation starts, the view
 * is shown with the given text. When it ends, the stored animation set is started on that view
 * after a 1000 ms pause.
 */
package com.telvolor.dailynews.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

public final class TaskTickerAnimationListener implements Animation.AnimationListener {

    public final AnimationSet animationSet;
    public final TaskTicker ticker;
    public final String text;

    public TaskTickerAnimationListener(TaskTicker ticker, String text, AnimationSet animationSet) {
        this.ticker = ticker;
        this.text = text;
        this.animationSet = animationSet;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        ticker.bottomView.setVisibility(View.VISIBLE);
        ticker.bottomView.setText(text);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posting on the bottom view runs the follow-up on the UI thread, leaving one second
        // between the two animations.
        ticker.bottomView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ticker.bottomView.startAnimation(animationSet);
            }
        }, 1000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
