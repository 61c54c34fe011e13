package tracking;

import java.util.HashMap;

import analytics.EventCollector;

/** Records a one-value event through the app's event collector. */
public final class Tracker {
    private Tracker() {
    }

    public static void track(String event, String value) {
        HashMap<String, String> params = new HashMap<>();
        params.put("value", value);
        EventCollector.collect(EventCollector.context, event, params);
    }
}
