package clock;

import android.os.SystemClock;

/** The event clock: wall time taken once, then advanced by elapsed real time. */
public final class SyncedClock {
    private SyncedClock() {
    }

    public static final class Reference {
        public static volatile long baseTime = System.currentTimeMillis();
        public static volatile long baseElapsed = SystemClock.elapsedRealtime();

        private Reference() {
        }
    }
}
