/*
 * Counts down a duration by posting message 1 to a Handler. start fixes the stop time and posts at
 * once; each message calls onTick and reposts about one interval later, and the message that finds
 * no time left calls onFinish. cancel and pause drop pending messages and save the remaining time,
 * which the next start resumes from. The Handler binds to the constructing thread's Looper, so the
 * callbacks run on that thread.
 */
package com.brivatix.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

public abstract class IntervalTimer {
    private boolean cancelled = false;
    private final long interval;
    private long millisLeft;
    private final Handler handler;
    private long stopTimeInFuture;

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
    public IntervalTimer(long m, long i) {
        this.handler = new Handler(new Handler.Callback() {
            @Override
            public final boolean handleMessage(@NonNull Message message) {
                if (IntervalTimer.isCancelled(IntervalTimer.this)) {
                    return true;
                }
                // Remaining time is measured against the fixed stop time, so delays from late
                // messages do not add up.
                long delay = IntervalTimer.getStopTimeInFuture(IntervalTimer.this) - SystemClock.elapsedRealtime();
                long tickStart;
                if (delay <= 0L) {
                    IntervalTimer.this.onFinish();
                } else {
                    tickStart = SystemClock.elapsedRealtime();
                    IntervalTimer.this.onTick(delay);
                    // With less than one interval left, delay stays the remaining time, so the
                    // next message arrives at the stop time and finishes. Otherwise, with a 1000
                    // ms interval, an onTick taking 300 ms gives 700. One taking 2500 ms gives
                    // -1500, which the loop raises to 500.
                    if (delay >= IntervalTimer.getInterval(IntervalTimer.this)) {
                        // Subtract the time spent in onTick and skip any ticks that were missed.
                        for(delay = IntervalTimer.getInterval(IntervalTimer.this) + tickStart - SystemClock.elapsedRealtime(); delay < 0L; delay += IntervalTimer.getInterval(IntervalTimer.this)) {
                        }
                    }

                    IntervalTimer.getHandler(IntervalTimer.this).sendMessageDelayed(IntervalTimer.getHandler(IntervalTimer.this).obtainMessage(1), delay);
                }

                return true;
            }
        });

        this.millisLeft = m;
        this.interval = i;
    }

    public static long getInterval(IntervalTimer timer) {
        return timer.interval;
    }

    public static long getStopTimeInFuture(IntervalTimer timer) {
        return timer.stopTimeInFuture;
    }

    public static Handler getHandler(IntervalTimer timer) {
        return timer.handler;
    }

    /**
     * If called before any start, stopTimeInFuture is still 0, so millisLeft turns negative and
     * the next start calls onFinish at once.
     */
    public final synchronized void cancel() {
        this.cancelled = true;
        this.handler.removeMessages(1);
        // The remaining time is saved so a later start resumes from it. pause saves it the same
        // way.
        this.millisLeft = this.stopTimeInFuture - SystemClock.elapsedRealtime();
    }

    public static boolean isCancelled(IntervalTimer timer) {
        return timer.cancelled;
    }

    public final synchronized IntervalTimer start() {
        this.cancelled = false;
        // Zero or negative remaining time finishes synchronously without posting any message.
        if (this.millisLeft <= 0L) {
            this.onFinish();
            return this;
        } else {
            this.stopTimeInFuture = SystemClock.elapsedRealtime() + this.millisLeft;
            Handler timerHandler = this.handler;
            timerHandler.sendMessage(timerHandler.obtainMessage(1));
            return this;
        }
    }

    public final synchronized void pause() {
        // Saved only while running: a pause before start, or a second pause, keeps the saved time.
        if (!this.cancelled && this.stopTimeInFuture > 0L) {
            this.millisLeft = this.stopTimeInFuture - SystemClock.elapsedRealtime();
        }
        this.cancelled = true;
        this.handler.removeMessages(1);
    }
}
