package analytics;

import android.content.Context;

import java.util.Map;

/** Receives what EventCollector records; an analytics back end registers one. */
public abstract class EventListener {

    public boolean enabled = true;

    public abstract void onEvent(Context context, String eventName, Map<String, String> params);

    public void onPageIn(Context context, String pageName) {
    }

    public void onPageOut(Context context, String pageName) {
    }

    public void release() {
    }
}
