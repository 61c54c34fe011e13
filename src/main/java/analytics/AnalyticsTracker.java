package analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** An analytics back end with app enter / exit, fed by EventCollector; release() is the app's exit. */
public abstract class AnalyticsTracker extends EventListener {
    public abstract void onAppExit();

    public abstract void onAppPause();

    public abstract void onEvent(Context context, String eventName);

    public abstract void onEventWithValue(Context context, String eventName, String value);

    public abstract void onEventWithParams(Context context, String eventName, HashMap<String, String> params);

    public abstract void onPageIn(String pageName, PageParams params, String extra);

    public abstract void onPageOut(String pageName, PageParams params, String extra);

    @Override
    public void onEvent(Context context, String eventName, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            onEvent(context, eventName);
        } else {
            onEventWithParams(context, eventName, new HashMap<>(params));
        }
    }

    @Override
    public void onPageIn(Context context, String pageName) {
        onPageIn(pageName, null, null);
    }

    @Override
    public void onPageOut(Context context, String pageName) {
        onPageOut(pageName, null, null);
    }

    @Override
    public void release() {
        onAppExit();
    }
}
