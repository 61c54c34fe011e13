/*
 * Turns EventListener's generic calls into tracker methods. An event without parameters goes to
 * logEvent2 and one with parameters goes to logEventWithParams. Page enter and exit go to the
 * three-argument page methods, with null params and extra, and release() goes to onStop.
 * Subclasses supply the abstract methods.
 */
package analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** An analytics back end in the Firebase style, fed by EventCollector. */
public abstract class BaseAnalyticsTracker extends EventListener {
    public abstract void onStart();

    public abstract void onStop();

    public abstract void logEvent2(Context context, String eventName);

    public abstract void logEventWithLabel(Context context, String eventName, String label);

    public abstract void logEventWithParams(Context context, String eventName, HashMap<String, String> params);

    public abstract void onPageIn(String pageName, PageParams params, String extra);

    public abstract void onPageOut(String pageName, PageParams params, String extra);

    @Override
    public void onEvent(Context context, String eventName, Map<String, String> params) {
        // EventCollector always passes a non-null map, so an empty map is the usual no-parameter
        // case; both null and empty end in logEvent2.
        if (params == null || params.isEmpty()) {
            logEvent2(context, eventName);
        } else {
            // The copy gives the HashMap the tracker signature needs, and it means a subclass that
            // changes its map cannot change the map the collector hands to the other listeners.
            logEventWithParams(context, eventName, new HashMap<>(params));
        }
    }

    @Override
    public void onPageIn(Context context, String pageName) {
        // The context is dropped, and the page arrives with no PageParams or extra.
        onPageIn(pageName, null, null);
    }

    @Override
    public void onPageOut(Context context, String pageName) {
        onPageOut(pageName, null, null);
    }

    @Override
    public void release() {
        onStop();
    }
}
