/*
 * A Task wrapper that reports one tracking URL through TrackReporter.reportTrackUrl and discards
 * the boolean result.
 */
package ads.tracking;

import com.brivatix.ads.Task;

public final class TrackUrlTask extends Task {
    public final String url;
    public final String adId;

    public TrackUrlTask(String url, String adId) {
        this.url = url;
        this.adId = adId;
    }

    @Override
    public void execute() {
        TrackReporter.reportTrackUrl(this.url, this.adId);
    }
}
