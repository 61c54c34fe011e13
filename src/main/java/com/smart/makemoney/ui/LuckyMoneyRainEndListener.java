/*
 * Listener attached to a rain item's horizontal animator. The item stays hidden until the delayed
 * animator starts, then pulses during its flight and is hidden again when the flight ends.
 */
package com.smart.makemoney.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class LuckyMoneyRainEndListener extends AnimatorListenerAdapter {

    public final LuckyMoneyRainView rainView;

    public final LuckyMoneyItemView item;

    public final boolean lastItem;

    public LuckyMoneyRainEndListener(LuckyMoneyRainView rainView, LuckyMoneyItemView item, boolean lastItem) {
        this.rainView = rainView;
        this.item = item;
        this.lastItem = lastItem;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if (null != item) {
            item.setVisibility(View.VISIBLE);
            item.startAnimations();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (null != item) {
            item.setVisibility(View.GONE);
        }
        // Only the item built last in the loop clears rainActive when its flight ends.
        if (lastItem) {
            rainView.rainActive = false;
        }
    }
}
