/*
 * Finishes a gift box round on the UI thread: it shows the prize badge, enables the box, marks the
 * MakeMoneyView as ready, and then either plays the first-time cartoon or auto-clicks. The first
 * completion, tracked by the MMKV flag is_boxer_cartoon_showed, plays the Lottie animation and
 * leaves auto-click to CartoonAnimationListener; every later completion auto-clicks here when
 * giftbox_auto_click_switch is on.
 */
package com.smart.makemoney.ui;

import android.view.View;

import com.google.android.play.core.assetpacks.a1_2;

import app.makemoney.MakeMoneyMgr;
import app.makemoney.MmkvHolder;

import com.telvolor.dailynews.SwitchReader;

public final class CompletionRunnable implements Runnable {
    public final ProgressTask progressTask;
    public final long elapsed;

    public CompletionRunnable(ProgressTask progressTask, long elapsed) {
        this.progressTask = progressTask;
        this.elapsed = elapsed;
    }

    @Override
    public final void run() {
        progressTask.boxerView.countLayout.setVisibility(View.VISIBLE);
        progressTask.boxerView.boxerImage.setEnabled(true);
        if (progressTask.boxerView.clicker != null) {
            ((BoxerClicker) progressTask.boxerView.clicker).makeMoneyView.setBoxerReady(true);
        }

        boolean isPlayed = MmkvHolder.mmkv.getBoolean("is_boxer_cartoon_showed", false);
        if (!isPlayed) {
            // The flag is written before the animation plays, so the cartoon is shown only once
            // even if the animation is interrupted.
            MmkvHolder.mmkv.encode("is_boxer_cartoon_showed", true);
            progressTask.boxerView.lottieView.setVisibility(View.VISIBLE);
            // A repeat count of 5 means six plays in total before onAnimationEnd fires.
            progressTask.boxerView.lottieView.setRepeatCount(5);
            progressTask.boxerView.lottieView.playAnimation();
            progressTask.boxerView.lottieView.addAnimatorListener(new CartoonAnimationListener(this));
        } else {
            boolean isAuto = MakeMoneyMgr.INSTANCE.callback != null
                    ? ((SwitchReader) MakeMoneyMgr.INSTANCE.callback).isSwitchOn("giftbox_auto_click_switch") : false;

            if (isAuto && progressTask.boxerView.boxerImage != null) {
                BoxerView.onBoxerClicked(progressTask.boxerView, true);
                a1_2.E0("BoxerView", "performClick() :" + elapsed + ","
                        + MakeMoneyMgr.INSTANCE.boxerDuration);
            }
        }
    }
}
