/*
 * Timer task that adds intervalMillis to the shared MakeMoneyMgr rainDropElapsed counter on each
 * run. Once that counter equals rainDropDuration, it calls MakeMoneyView.popMoneyRainDialog
 * through the view's clicker and cancels the view's backup timers.
 */
package com.smart.makemoney.ui;

import android.content.Context;

import java.util.TimerTask;

import app.makemoney.MakeMoneyMgr;

public final class BoxerTimerTask extends TimerTask {

    public final BoxerView boxerView;

    public BoxerTimerTask(BoxerView boxerView) {
        this.boxerView = boxerView;
    }

    @Override
    public final void run() {
        MakeMoneyMgr.INSTANCE.rainDropElapsed += boxerView.intervalMillis;
        // This is equality, not >=: an interval of 1000 with a duration of 5000 triggers on the
        // fifth tick only.
        if (MakeMoneyMgr.INSTANCE.rainDropElapsed == MakeMoneyMgr.INSTANCE.rainDropDuration) {
            if (null != boxerView.countLayout) {
                // A TimerTask runs off the main thread, so the dialog call is posted to
                // countLayout's UI queue.
                boxerView.countLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != boxerView.clicker) {
                            BoxerClicker clicker = (BoxerClicker) boxerView.clicker;
                            Context context = clicker.context;
                            MakeMoneyView.popMoneyRainDialog(clicker.makeMoneyView, context, true);
                        }
                    }
                });
                boxerView.cancelBackupTimers();
            }
        }
    }
}
