/*
 * Interface for push notification display, covering setup and teardown calls, readiness and token
 * queries, and showNotification, which takes a context and the notify info to display.
 */
package pushapi;

import android.content.Context;

import com.talnero.ccm.base.DisplayInfos$NotifyInfo;

/** Shows the notifications of push commands. */
public interface NotificationProxy {
    void initialize();

    void start();

    void stop();

    void register();

    void unregister();

    void sync();

    boolean isReady();

    boolean isEnabled();

    String getToken();

    void showNotification(Context context, DisplayInfos$NotifyInfo info);

    void clear();

    void reset();

    void release();

    void remove();
}
