/*
 * Keeps a single registry that maps string tags to lists of ChangeListener and delivers change
 * notifications on the main thread. notifyListeners looks up the tag's list and wraps it in a
 * ListenerNotifier. That notifier runs inline when the caller is already on the main looper and is
 * posted to a main-looper Handler otherwise.
 */
package app.dynamicstatus;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ChangeListenerManager {
    public static final int defaultFlag = 0;

    static {
        // Allocated but never stored.
        new ConcurrentHashMap<>();
    }

    /**
     * The holder class creates the one shared instance lazily, on first access to instance.
     */
    public static final class InstanceHolder {
        public static final ChangeListenerManager instance = new ChangeListenerManager();
    }

    public final Handler mainHandler;
    public final ConcurrentHashMap<String, List<ChangeListener>> listenersByKey;

    public ChangeListenerManager() {
        mainHandler = new Handler(Looper.getMainLooper());
        listenersByKey = new ConcurrentHashMap<>();
    }

    public void notifyListeners(Object value, String tag) {
        // A null or empty tag is ignored without touching the map.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        try {
            List<ChangeListener> listeners = listenersByKey.get(tag);
            // A tag with no registered list produces no notification.
            if (listeners != null) {
                ListenerNotifier notifier = new ListenerNotifier(listeners, tag, value);
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    notifier.run();
                } else {
                    mainHandler.post(notifier);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
