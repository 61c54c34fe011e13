package analytics;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import app.AppContextHolder;
import pushapi.CommandHandler;
import pushapi.NotificationProxy;

/** The app's analytics facade over EventCollector. */
public final class Analytics {

    private static final String TAG = "Analytics";
    private static Analytics instance;

    public static volatile Object collector;
    /** Runs the actions of push commands. */
    public static volatile CommandHandler commandExecutor;
    /** Shows the notifications of push commands. */
    public static volatile NotificationProxy pushProxy;

    public volatile boolean configLoaded;

    private Analytics() {
    }

    public static void logEvent(String eventName) {
        EventCollector.collect(AppContextHolder.appContext, eventName);
    }

    /** Logs the message and records it as an "error" event. */
    public static void reportError(String message) {
        Log.e(TAG, message);
        HashMap<String, String> params = new HashMap<>();
        params.put("message", message);
        EventCollector.collect(AppContextHolder.appContext, "error", params);
    }

    /** The id the servers know this app by: its package name. */
    public static String getAppId(Context context) {
        return context.getPackageName();
    }

    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    /** Marks the collector settings loaded; they are the collector set at start-up. */
    public void loadConfig() {
        configLoaded = collector != null;
    }
}
