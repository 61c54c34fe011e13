/*
 * Reports a video ad error twice: to the video stats with ids, code, message and time, and to the
 * event tracker tagged ERRORCODE.
 */
package san.video;

import san.model.AdRecord;
import san.tracking.AdType;
import san.tracking.EventTracker;

public final class VideoErrorReporter {
    public static void reportError(AdRecord row, String errorCode, long createTime, String message) {
        // A null record sends neither report; the tracker event carries the message, not
        // errorCode.
        if (row != null) {
            san.stats.VideoStats.reportError(row.getAdId(), row.getPlacementId(), row.getCreativeId(), errorCode, message, createTime);
            EventTracker.track(row.getAdInfo(), AdType.VIDEO, row.getPlacementId(), "ERRORCODE", message);
        }
    }
}
