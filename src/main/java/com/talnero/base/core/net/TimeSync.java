/*
 * Holds one process-wide clock correction: getAdjustedTimeMillis shifts the device clock by an
 * offset and never returns less than a floor value.
 */
package com.talnero.base.core.net;

public final class TimeSync {
    public static volatile TimeSync instance;
    public long deadlineMillis;
    public long offsetMillis;

    public final long getAdjustedTimeMillis() {
        // A zero or negative floor means no correction is set, so the raw clock is used; otherwise
        // a floor of 1000 and a shifted time of 900 give 1000.
        if (this.deadlineMillis <= 0) {
            return System.currentTimeMillis();
        }
        long currentTimeMillis = System.currentTimeMillis() + this.offsetMillis;
        long floorMillis = this.deadlineMillis;
        return currentTimeMillis < floorMillis ? floorMillis : currentTimeMillis;
    }

    public static TimeSync getInstance() {
        if (instance == null) {
            synchronized (TimeSync.class) {
                if (instance == null) {
                    instance = new TimeSync();
                }
            }
        }
        return instance;
    }
}
