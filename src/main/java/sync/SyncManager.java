/*
 * Passes each event name and the caller's context to EventCollector.collect; getInstance makes the
 * one shared instance on its first call, under the class lock.
 */
package sync;

import android.content.Context;

import analytics.EventCollector;

/** Reports the app's start and exit. */
public final class SyncManager {
    private static SyncManager instance;

    public static synchronized SyncManager getInstance() {
        if (instance == null) {
            instance = new SyncManager();
        }
        return instance;
    }

    public void report(Context context, String event) {
        EventCollector.collect(context, event);
    }
}
