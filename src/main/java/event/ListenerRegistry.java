package event;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import listener.ChangedListener;

/**
 * Listeners registered under a key (a page or widget name). notifyChange/post(value, key) hands
 * the value to every listener of that key, as its action and as its data.
 */
public final class ListenerRegistry {

    /** Key to the list of ChangedListeners registered under it. */
    public static final ConcurrentHashMap<String, Object> listenerMap = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Object> listeners = listenerMap;

    public static final class Holder {
        public static final ListenerRegistry INSTANCE = new ListenerRegistry();
        public static final ListenerRegistry instance = INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static List<ChangedListener> listFor(String key) {
        Object list = listenerMap.get(key);
        if (list == null) {
            listenerMap.putIfAbsent(key, new CopyOnWriteArrayList<ChangedListener>());
            list = listenerMap.get(key);
        }
        return (List<ChangedListener>) list;
    }

    public void register(String key, ChangedListener listener) {
        List<ChangedListener> list = listFor(key);
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void unregister(String key, ChangedListener listener) {
        listFor(key).remove(listener);
    }

    public void unregisterListener(String key, ChangedListener listener) {
        unregister(key, listener);
    }

    /** The value comes first, the key second. */
    public void notifyChange(Object data, String key) {
        for (ChangedListener listener : listFor(key)) {
            listener.onListenerChange(String.valueOf(data), data);
        }
    }

    public void post(Object data, String key) {
        notifyChange(data, key);
    }
}
