/*
 * Mutable state shared by one transfer part and its callbacks: byte window, cache key, URL,
 * downstream listener.
 */
package san.az;

import san.am.TimeWindow;
import san.ap.UploadRequest;

public final class CallbackHolder {
    public TimeWindow window;
    public String cacheKey;
    public String fileUrl;
    public UploadRequest.Listener listener;

    public CallbackHolder(TimeWindow window) {
        this.window = window;
    }
}
