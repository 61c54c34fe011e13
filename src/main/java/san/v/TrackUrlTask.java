/*
 * Named background task that reports queued offline CPI items, then retries offline track URLs.
 */
package san.v;

import com.brivatix.ads.Task;

final class TrackUrlTask extends Task {

    public TrackUrlTask(String task) {
        super(task);
    }

    @Override
    public final void execute() {
        CpiSyncHelper.reportCpiOffline();
        CpiSyncHelper.reportOfflineTrackUrls();
    }
}
