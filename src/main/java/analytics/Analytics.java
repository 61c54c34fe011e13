package analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import app.AppContextHolder;
import com.telvolor.dailynews.business.net.NewsHostConfig;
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

    /** The reading ticker's state: the read task's id, and the time read and the time to read in ms. */
    public static String taskId;
    public static long currentTime;
    public static long totalTime;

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

    /** The base URL of the app's servers for RetrofitManager: the host of the stored build type. */
    public static String getRetrofitConfig(Context context) {
        return NewsHostConfig.Holder.INSTANCE.getHost(false);
    }

    public static String from(Context context) {
        return getRetrofitConfig(context);
    }

    /** The id the servers know this app by: its package name. */
    public static String getAppId(Context context) {
        return context.getPackageName();
    }

    /** Opens a news page in the app's article screen, with the page's report values as extras. */
    public static void openUrl(Context context, String url, HashMap<String, String> extras) {
        Intent intent = new Intent().setClassName(context, "com.telvolor.dailynews.business.browser.InfoDetailActivity")
                .putExtra("url", url);
        if (extras != null) {
            for (Map.Entry<String, String> extra : extras.entrySet()) {
                intent.putExtra(extra.getKey(), extra.getValue());
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        openUrl(context, url, null);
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
