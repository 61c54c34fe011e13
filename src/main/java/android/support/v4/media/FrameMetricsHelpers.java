/*
 * Thin wrappers over platform calls: three read one FrameMetrics value by its platform metric id,
 * in nanoseconds, and two forward to Activity and Notification.Action.Builder methods.
 */
package android.support.v4.media;

import android.app.Activity;
import android.app.Notification;
import android.view.DragEvent;
import android.view.FrameMetrics;

public final class FrameMetricsHelpers {
    public static long getSyncDuration(FrameMetrics metrics) {
        // Id 5 is FrameMetrics.SYNC_DURATION.
        return metrics.getMetric(5);
    }

    public static long getAnimationDuration(FrameMetrics metrics) {
        return metrics.getMetric(2);
    }

    public static long getTotalDuration(FrameMetrics metrics) {
        // Id 8 is TOTAL_DURATION, spanning the whole frame rather than one stage.
        return metrics.getMetric(8);
    }

    public static void requestDragAndDropPermissions(Activity activity, DragEvent dragEvent) {
        activity.requestDragAndDropPermissions(dragEvent);
    }

    public static void setAllowGeneratedReplies(Notification.Action.Builder builder, boolean z) {
        builder.setAllowGeneratedReplies(z);
    }
}
