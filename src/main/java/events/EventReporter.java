package events;

import analytics.EventCollector;
import app.AppContextHolder;

/** Reports an attribution event, named by its event token, through the app's event collector. */
public final class EventReporter {

    private EventReporter() {
    }

    public static void report(String eventToken) {
        EventCollector.collect(AppContextHolder.appContext, eventToken);
    }

    public static void reportEvent(String eventToken) {
        report(eventToken);
    }
}
