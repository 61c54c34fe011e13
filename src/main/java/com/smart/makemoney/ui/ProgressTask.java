/*
 * A timer tick for the gift box round: it advances MakeMoneyMgr's shared boxerElapsed by one
 * interval and posts the new value to the ring. On the tick where elapsed equals boxerDuration, it
 * posts the completion and stops its own timer.
 */
package com.smart.makemoney.ui;

import java.util.TimerTask;

import app.makemoney.MakeMoneyMgr;

public final class ProgressTask extends TimerTask {
    public final BoxerView boxerView;

    public ProgressTask(BoxerView boxerView) {
        this.boxerView = boxerView;
    }

    @Override
    public final void run() {
        MakeMoneyMgr.INSTANCE.boxerElapsed += this.boxerView.intervalMillis;
        long elapsed = MakeMoneyMgr.INSTANCE.boxerElapsed;

        if (this.boxerView.progressBar != null) {
            this.boxerView.progressBar.post(new ProgressUpdater(this, elapsed));
        }

        if (elapsed == MakeMoneyMgr.INSTANCE.boxerDuration
                && this.boxerView.countLayout != null) {
            this.boxerView.countLayout.post(new CompletionRunnable(this, elapsed));
            this.boxerView.stopProgress();
        }
    }
}
