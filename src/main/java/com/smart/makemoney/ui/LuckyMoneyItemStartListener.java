/*
 * Animator listener that makes the given item visible and starts its mask pulse when the animator
 * actually begins; its end callback adds nothing beyond the base class.
 */
package com.smart.makemoney.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class LuckyMoneyItemStartListener extends AnimatorListenerAdapter {

    public final LuckyMoneyItemView item;

    public LuckyMoneyItemStartListener(LuckyMoneyItemView item) {
        this.item = item;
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
    }
}
