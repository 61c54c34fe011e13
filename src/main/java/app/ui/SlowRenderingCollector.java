/*
 * Each construction starts a new background HandlerThread named SlowRenderingCollectorThread and
 * builds a Handler on its looper.
 */
package app.ui;

import android.os.Handler;
import android.os.HandlerThread;

public final class SlowRenderingCollector {
    public static SlowRenderingCollector instance;

    public SlowRenderingCollector() {
        HandlerThread thread = new HandlerThread("SlowRenderingCollectorThread");
        thread.start();
        new Handler(thread.getLooper());
    }
}
