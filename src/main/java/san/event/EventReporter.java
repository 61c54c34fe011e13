package san.event;

import android.content.Context;

import com.brivatix.utils.ContextHolder;

import java.util.HashMap;
import java.util.Map;

import analytics.EventCollector;
import san.log.Logger;

/**
 * The SDK's own events (init, request handling, debug broadcasts): each goes with its parameters
 * to the app's event collector.
 */
public final class EventReporter {

    private static final EventReporter INSTANCE = new EventReporter();

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(Context context, String eventId) {
        report(context, eventId, null, new HashMap<>());
    }

    /** An event with one value, such as the state of a broadcast ("r_p" -> "PUPPY"). */
    public void report(String eventId, String value) {
        Map<String, String> params = new HashMap<>();
        params.put("value", value);
        report(ContextHolder.getContext(), eventId, null, params);
    }

    public static void report(Context context, String eventId, String tag, Map<String, String> params) {
        Logger.debug("SAN.Event", eventId + (tag == null ? "" : "[" + tag + "]") + " " + params);
        EventCollector.collect(context, eventId, params);
    }
}
