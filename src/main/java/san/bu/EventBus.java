/*
 * Routes named events to registered listeners and delivers each dispatch on the Android main
 * thread. Listeners live in a per-name copy-on-write list inside a concurrent map. Adding and
 * removing lock the map, so creating or dropping a name's list cannot race, while dispatch reads
 * without the lock. dispatch wraps the current list in an EventDispatchTask and runs it inline
 * when already on the main looper, or posts it otherwise. The nested Holder supplies a shared
 * instance.
 */
package san.bu;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventBus {
    private Handler mainHandler;
    private ConcurrentHashMap<String, List<EventListener>> listeners;
    // 暂存的事件，监听注册时补发并移除
    private static ConcurrentHashMap<String, Object> stickyEvents = new ConcurrentHashMap<>();


    public static EventBus getInstance() {
        return Holder.getInstance();
    }

    public EventBus() {
        mainHandler = new Handler(Looper.getMainLooper());
        listeners = new ConcurrentHashMap<>();
    }

    public final void addListener(String eventName, EventListener listener) {
        if (TextUtils.isEmpty(eventName) || listener == null) {
            return;
        }
        synchronized (listeners) {
            // The same listener is kept once per name, so adding it again does nothing.
            List<EventListener> pendingListeners = listeners.get(eventName);
            if (pendingListeners == null) {
                pendingListeners = new CopyOnWriteArrayList<>();
                pendingListeners.add(listener);
                listeners.put(eventName, pendingListeners);
            } else if (!pendingListeners.contains(listener)) {
                pendingListeners.add(listener);
            }
        }
        // A stored sticky event is handed to this listener on the calling thread and then removed,
        // so only the first listener registered afterwards receives it.
        if (stickyEvents.containsKey(eventName)) {
            listener.onEvent(eventName, stickyEvents.remove(eventName));
        }
    }

    public final void removeListener(String eventName, EventListener listener) {
        if (!TextUtils.isEmpty(eventName) && listener != null) {
            try {
                synchronized (listeners) {
                    List pendingListeners = listeners.get(eventName);
                    if (pendingListeners != null) {
                        pendingListeners.remove(listener);
                        // Dropping the emptied list lets addListener start a fresh one; a task
                        // already holding the old list still iterates that list.
                        if (pendingListeners.isEmpty()) {
                            listeners.remove(eventName);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public final <T> void dispatch(String eventName, T data) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        try {
            List<EventListener> list = listeners.get(eventName);
            if (list != null) {
                EventDispatchTask task = new EventDispatchTask(list, eventName, data);
                // On the main thread the listeners run before dispatch returns; from other threads
                // they run later from the main queue.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    task.run();
                } else {
                    mainHandler.post(task);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static final class Holder {
        private static final EventBus INSTANCE;

        static {
            INSTANCE = new EventBus();
        }

        public static EventBus getInstance() {
            return INSTANCE;
        }

    }
}
