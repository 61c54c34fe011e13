/*
 * Animator listener for the share dialog's entrance animation that makes the share container
 * visible as soon as the animation starts, so the panel shows once the slide-in is running; end,
 * cancel and repeat events are ignored.
 */
package com.talnero.widget.dialog.share;

import android.animation.Animator;
import android.view.View;

public final class ContainerVisibilityListener implements Animator.AnimatorListener {
    public final ShareDialogFragment.DialogController controller;

    public ContainerVisibilityListener(ShareDialogFragment.DialogController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        controller.shareContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {

    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
