/*
 * Counts down 15 seconds in one-second ticks. Each tick writes the whole seconds left into the
 * TickManager, and at the end pauseTicker is called on the activity held by the listener.
 */
package com.telvolor.dailynews.widget;

import android.os.CountDownTimer;

import com.telvolor.dailynews.base.TickerPauseListener;

import util2.Logger;

public final class TickCountDownTimer extends CountDownTimer {

    public final TickManager manager;
    public final TickManager.TickListener listener;

    public TickCountDownTimer(TickManager manager, TickerPauseListener listener) {
        super(15000, 1000);
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 14,999 ms left is stored as 14 seconds.
        manager.remainingSeconds = (millisUntilFinished / 1000L);
        Logger.log("legend", "======TickManager===onTick===" + manager.remainingSeconds);
    }

    @Override
    public void onFinish() {
        Logger.log("legend", "======TickManager===onFinish===" + manager.remainingSeconds);
        // With no listener, finishing only logs the remaining seconds.
        if (listener != null) {
            ((TickerPauseListener) listener).activity.pauseTicker();
        }
    }
}
