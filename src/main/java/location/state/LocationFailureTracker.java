/*
 * Counts consecutive failures and the time of the last failure for two location sources, GMS and
 * "inner". Starting values are loaded in the constructor. Each record call resets its source on
 * success, or increments and timestamps it on failure. It then writes both values to the
 * "prefs_location_st" preferences, so the counts survive restarts.
 */
package location.state;

import android.util.Pair;

import app.global.AppGlobals;
import app.prefs.PrefsFacade;

public final class LocationFailureTracker {
    public Boolean gmsAvailable;
    public int gmsFailedCount;
    public long gmsFailedLastTime;
    public int innerFailedCount;
    public long innerFailedLastTime;

    public LocationFailureTracker() {
        this.gmsAvailable = null;
        // The pair must hold an Integer first and a Long second. Any other type throws
        // ClassCastException, and a null value throws NullPointerException on unboxing.
        Pair gmsState = kotlinx.coroutines.sync.b_2.E();
        this.gmsFailedCount = ((Integer) gmsState.first).intValue();
        this.gmsFailedLastTime = ((Long) gmsState.second).longValue();
        Pair innerState = kotlinx.coroutines.sync.b_2.E();
        this.innerFailedCount = ((Integer) innerState.first).intValue();
        this.innerFailedLastTime = ((Long) innerState.second).longValue();
    }

    public final void recordGmsResult(boolean success) {
        // Three failures in a row leave the count at 3 with the third failure's time. One success
        // then sets both to 0.
        if (success) {
            this.gmsFailedCount = 0;
            this.gmsFailedLastTime = 0;
        } else {
            this.gmsFailedCount++;
            this.gmsFailedLastTime = System.currentTimeMillis();
        }
        int count = this.gmsFailedCount;
        long lastTime = this.gmsFailedLastTime;
        // A new preferences wrapper is made on each call. putInt and putLong take the value before
        // the key.
        PrefsFacade prefs = new PrefsFacade(AppGlobals.appContext, "prefs_location_st");
        String countKey = "gms_failed_count";
        prefs.putInt(count, countKey);
        String timeKey = "gms_failed_last_time";
        prefs.putLong(lastTime, timeKey);
    }

    /**
     * Works the same way as the GMS path, but with the inner_failed keys.
     */
    public final void recordInnerResult(boolean success) {
        if (success) {
            this.innerFailedCount = 0;
            this.innerFailedLastTime = 0;
        } else {
            this.innerFailedCount++;
            this.innerFailedLastTime = System.currentTimeMillis();
        }
        int count = this.innerFailedCount;
        long lastTime = this.innerFailedLastTime;
        PrefsFacade prefs = new PrefsFacade(AppGlobals.appContext, "prefs_location_st");
        String countKey = "inner_failed_count";
        prefs.putInt(count, countKey);
        String timeKey = "inner_failed_last_time";
        prefs.putLong(lastTime, timeKey);
    }
}
