package com.telvolor.dailynews.base;

import com.telvolor.dailynews.widget.TickManager;

/** Told by TickCountDownTimer when the reading ticker's time runs out: pauses the activity's ticker. */
public final class TickerPauseListener implements TickManager.TickListener {

    public final BaseTickerActivity activity;

    public TickerPauseListener(BaseTickerActivity activity) {
        this.activity = activity;
    }
}
