/*
 * Plays the coin reveal on a FloatCoinView once another animator finishes: each coin's centre text
 * pops in at staggered times and then floats. onAnimationStart sets centerAnimStarted, which
 * PlayAnimationsRunnable checks so the centre and background animations are not replayed. The
 * flags set 1500 ms after the end event, centerAnimFinished and coverShown, decide whether
 * CoinViewResetClickListener reacts to clicks.
 */
package com.telvolor.dailynews.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import util2.Logger;

public final class CoinAnimatorListener implements Animator.AnimatorListener {

    public final FloatCoinView coinView;

	public CoinAnimatorListener(FloatCoinView coinView) {
        this.coinView = coinView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
		// Set as soon as the watched animator starts, before any coin is scheduled.
		coinView.centerAnimStarted = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Logger.log("legend_coins", "==onAnimationEnd==中间蒙层动画结束===");

        // 播放金币
        for (int i = 0; i < coinView.coinList.size(); i++) {
			// Coin i starts after 300*(i+1) ms, so with four coins the delays are 300, 600, 900
			// and 1200 ms. coinCenterViews must hold at least coinList.size() entries, since it is
			// indexed by the same i.
			int finalI = i;
			coinView.postDelayed(new Runnable() {
				@Override
				public void run() {
					// The centre text of coin i is coinCenterViews' entry i.
					View view = (View) coinView.coinCenterViews.get(finalI);
					// ==========================属性动画===========================
					// 定义一个Animator集合
					List<Animator> animators = new ArrayList<>();

					ObjectAnimator animatorX1 = ObjectAnimator.ofFloat(view, "translationX", -2, 2, -2);
					animatorX1.setDuration(1100);
					animatorX1.setRepeatCount(ValueAnimator.INFINITE);
					animatorX1.setRepeatMode(ValueAnimator.RESTART);

					// The values run -6, 6, -6 pixels, so each 1500 ms cycle ends where it began
					// and RESTART repeats it without a jump.
					ObjectAnimator animatorY1 = ObjectAnimator.ofFloat(view, "translationY", -6, 6, -6);
					animatorY1.setDuration(1500);
					animatorY1.setRepeatCount(ValueAnimator.INFINITE);
					animatorY1.setRepeatMode(ValueAnimator.RESTART);
					animators.add(animatorY1);

					// The scale grows from 0 to full size over 1000 ms while the vertical float
					// runs.
					ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);
					animatorX.setDuration(1000);
					animators.add(animatorX);

					ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);
					animatorY.setDuration(1000);
					animators.add(animatorY);
					// The coin waits at zero size for the set's start delay.
					view.setScaleX(0f);
					view.setScaleY(0f);

					AnimatorSet animatorSet = new AnimatorSet();
					animatorSet.playTogether(animators);
					// With the 200 ms start delay, coin i begins growing 300*(i+1)+200 ms after
					// the end event, e.g. 500 ms for the first coin.
					animatorSet.setStartDelay(200);
					animatorSet.start();


					((TextView) coinView.coinCenterViews.get(finalI)).setVisibility(View.VISIBLE);

				}
			}, 300 * (i + 1));
        }

        // This delay is fixed at 1500 ms and does not depend on how many coins were scheduled.
        coinView.postDelayed(new Runnable() {
			@Override
			public void run() {
				coinView.centerAnimFinished = true;
				coinView.coverShown = true;
				Logger.log("legend_coins", "==中间蒙层动画结束===");
			}
		}, 1500);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
