/*
 * Every static entry point (collect, onEvent, report, reportError) funnels into collect. collect
 * copies the parameters, logs them, and calls onEvent on each enabled listener of the lazily made
 * singleton. onResume and onPause fan page changes out in the same way. Events collected before
 * any addListener reach no one and are not queued.
 */
package analytics;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's event collector: each event, with its parameters, goes to every enabled listener
 * (the analytics back ends) and to the log.
 */
public final class EventCollector {

    private static final String TAG = "EventCollector";

    public static volatile EventCollector sInstance;
    public static Context context;
    /** The collector's settings, set when analytics starts. */
    public static Object config;

    /**
     * Copy-on-write, so adding a listener while an event is being fanned out cannot break the
     * iteration. Duplicates are kept, so a listener added twice gets each event twice.
     */
    public final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized EventCollector getInstance() {
        if (sInstance == null) {
            sInstance = new EventCollector();
        }
        return sInstance;
    }

    public static void addListener(EventListener listener) {
        getInstance().listeners.add(listener);
    }

    public static void collect(Context ctx, String eventName) {
        collect(ctx, eventName, null);
    }

    public static void collect(Context ctx, String eventName, Map<String, String> params) {
        // A null map becomes empty. Every listener gets this same copy, so later changes by the
        // caller do not reach them.
        Map<String, String> copy = params == null ? new HashMap<String, String>() : new HashMap<>(params);
        Log.d(TAG, eventName + " " + copy);
        for (EventListener listener : getInstance().listeners) {
            // The flag is checked on every event, so toggling it takes effect from the next call.
            if (listener.enabled) {
                listener.onEvent(ctx, eventName, copy);
            }
        }
    }

    public static void onEvent(Context ctx, String eventName, Map<String, String> params) {
        collect(ctx, eventName, params);
    }

    public static void report(Context ctx, String eventName, Map<String, String> params) {
        collect(ctx, eventName, params);
    }

    /** Records the error as an "error" event with its class and message. */
    public static void reportError(Context ctx, Throwable error) {
        HashMap<String, String> params = new HashMap<>();
        params.put("error", error.getClass().getName());
        // String.valueOf turns a null message into the text "null". For new
        // IllegalStateException() the params are error=java.lang.IllegalStateException and
        // message=null as text.
        params.put("message", String.valueOf(error.getMessage()));
        collect(ctx, "error", params);
    }

    public static void onResume(Context ctx, String pageName) {
        for (EventListener listener : getInstance().listeners) {
            if (listener.enabled) {
                listener.onPageIn(ctx, pageName);
            }
        }
    }

    public static void onPause(Context ctx, String pageName) {
        for (EventListener listener : getInstance().listeners) {
            if (listener.enabled) {
                listener.onPageOut(ctx, pageName);
            }
        }
    }
}
