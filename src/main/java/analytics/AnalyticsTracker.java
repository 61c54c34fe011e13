/*
 * Narrows BaseAnalyticsTracker to five hooks. The three event calls pass straight through to
 * onEvent, onEventWithValue and onEventWithParams, and onStop, which release() reaches, calls
 * onAppExit. onStart does nothing, and onAppPause is not called anywhere here.
 */
package analytics;

import android.content.Context;

import java.util.HashMap;

/** An analytics back end with app enter / exit, fed by EventCollector; release() is the app's exit. */
public abstract class AnalyticsTracker extends BaseAnalyticsTracker {
    public abstract void onAppExit();

    public abstract void onAppPause();

    public abstract void onEvent(Context context, String eventName);

    public abstract void onEventWithValue(Context context, String eventName, String value);

    public abstract void onEventWithParams(Context context, String eventName, HashMap<String, String> params);

    @Override
    public void onStart() {
    }

    /**
     * This is how release() from BaseAnalyticsTracker ends at onAppExit.
     */
    @Override
    public void onStop() {
        onAppExit();
    }

    @Override
    public void logEvent2(Context context, String eventName) {
        onEvent(context, eventName);
    }

    @Override
    public void logEventWithLabel(Context context, String eventName, String label) {
        onEventWithValue(context, eventName, label);
    }

    @Override
    public void logEventWithParams(Context context, String eventName, HashMap<String, String> params) {
        onEventWithParams(context, eventName, params);
    }
}
