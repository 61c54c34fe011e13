/*
 * Starts an endless vertical float on a text view when run. Over each 1800 ms cycle the view's
 * translationY moves between -6 and 6 pixels, and the collected animators play together after a 10
 * ms start delay.
 */
package com.telvolor.dailynews.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class TextFloatAnimRunnable implements Runnable {

    public final FloatCoinView floatCoinView;
    public final TextView textView;

    public TextFloatAnimRunnable(FloatCoinView floatCoinView, TextView textView) {
        this.floatCoinView = floatCoinView;
        this.textView = textView;
    }

    @Override
    public void run() {
        // ==========================属性动画===========================
        // 定义一个Animator集合
        List<Animator> animators = new ArrayList<>();

        ObjectAnimator animatorX1 = ObjectAnimator.ofFloat(textView, "translationX", -2, 2, -2);
        animatorX1.setDuration(1100);
        animatorX1.setRepeatCount(ValueAnimator.INFINITE);
        animatorX1.setRepeatMode(ValueAnimator.RESTART);

        // The values run -6, 6, -6, so each cycle ends where it began and RESTART repeats it
        // without a jump.
        ObjectAnimator animatorY1 = ObjectAnimator.ofFloat(textView, "translationY", -6, 6, -6);
        animatorY1.setDuration(1800);
        animatorY1.setRepeatCount(ValueAnimator.INFINITE);
        animatorY1.setRepeatMode(ValueAnimator.RESTART);
        animatorY1.start();
        animators.add(animatorY1);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setStartDelay(10);
        animatorSet.start();
    }
}
