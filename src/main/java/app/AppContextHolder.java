package app;

import android.content.Context;

import java.util.HashMap;
import java.util.UUID;

/**
 * The application context, set by the Application class, and a process-wide object store that
 * pages use to hand objects (fragments, responses, counters) to one another by key.
 */
public final class AppContextHolder {

    public static Context appContext;
    public static Context context;

    /** Default values other parts read when nothing else is set. */
    public static final HashMap defaults = new HashMap();
    public static final HashMap adMap = new HashMap();

    private static final HashMap<String, Object> store = new HashMap<>();

    private AppContextHolder() {
    }

    /** Keeps the object and returns the key under which decode or get gives it back. */
    public static String encode(Object obj) {
        String key = UUID.randomUUID().toString();
        synchronized (store) {
            store.put(key, obj);
        }
        return key;
    }

    /** Same as encode: the key under which get gives the object back. */
    public static String toJson(Object obj) {
        return encode(obj);
    }

    /** Returns the object kept under key and drops it from the store. */
    public static Object decode(String key) {
        synchronized (store) {
            return store.remove(key);
        }
    }

    public static Object get(String key) {
        synchronized (store) {
            return store.get(key);
        }
    }

    public static void put(String key, Object value) {
        synchronized (store) {
            store.put(key, value);
        }
    }

    public static Object remove(String key) {
        synchronized (store) {
            return store.remove(key);
        }
    }

    /** The value comes first, the key second. */
    public static void saveInt(int value, String key) {
        put(key, value);
    }
}
