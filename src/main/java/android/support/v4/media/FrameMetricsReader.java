/*
 * Reads the swap-buffers (id 7) and input-handling (id 1) durations from a FrameMetrics record, in
 * nanoseconds.
 */
package android.support.v4.media;

import android.view.FrameMetrics;

public final class FrameMetricsReader {
    public static long getSwapBuffersDuration(FrameMetrics metrics) {
        return metrics.getMetric(7);
    }

    public static long getInputHandlingDuration(FrameMetrics metrics) {
        return metrics.getMetric(1);
    }
}
