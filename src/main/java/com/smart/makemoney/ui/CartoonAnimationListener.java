/*
 * Runs after the one-time gift box cartoon ends: it hides the Lottie view and, if
 * giftbox_auto_click_switch is on, clicks the box automatically, as CompletionRunnable does
 * directly once the cartoon has already been shown.
 */
package com.smart.makemoney.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.makemoney.MakeMoneyMgr;

import com.telvolor.dailynews.SwitchReader;

public final class CartoonAnimationListener extends AnimatorListenerAdapter {
    public final CompletionRunnable completionRunnable;

    public CartoonAnimationListener(CompletionRunnable completionRunnable) {
        this.completionRunnable = completionRunnable;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);

        CompletionRunnable completionRunnable = this.completionRunnable;
        if (completionRunnable.progressTask.boxerView.lottieView != null) {
            completionRunnable.progressTask.boxerView.lottieView.setVisibility(View.GONE);
        }

        // With no callback set, auto-click counts as off.
        boolean isAuto = MakeMoneyMgr.INSTANCE.callback != null
                ? ((SwitchReader) MakeMoneyMgr.INSTANCE.callback).isSwitchOn("giftbox_auto_click_switch") : false;
        if (isAuto && completionRunnable.progressTask.boxerView.boxerImage != null) {
            BoxerView.onBoxerClicked(completionRunnable.progressTask.boxerView, true);
        }
    }
}
