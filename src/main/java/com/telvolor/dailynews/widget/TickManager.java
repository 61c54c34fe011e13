/*
 * Holds the current countdown timer and the seconds it last reported. cancelTicker stops the timer
 * if one is set and leaves remainingSeconds at its last value.
 */
package com.telvolor.dailynews.widget;

import util2.Logger;

/*
 * 计数管理类
 */
public final class TickManager {
    public static TickManager instance;
	public TickCountDownTimer timer;
    public long remainingSeconds = 0;

    public void cancelTicker() {
        if (timer != null) {
            Logger.log("legend", "======TickManager===cancelTicker===" + remainingSeconds);
            timer.cancel();
        }
    }

    public interface TickListener {
    }
}
