/*
 * Registers one receiver for Wi-Fi, screen, power, media-mount and package broadcasts, turns each
 * action into a short event name, reports a stats category for it and passes the name to
 * EventDispatcher. The static receiver field links register and unregister, so register has to run
 * first for unregister to do anything. When the broadcast is not ordered and ReceiverSettings
 * allows async handling, the broadcast is held open with goAsync and finished after a delay. That
 * delay is read as "gl_rec_delay" from the "mads_cpi_config" JSON, defaulting to 4000 ms.
 */
package san.p;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.brivatix.utils.ConfigUtils;
import com.brivatix.utils.ContextHolder;

import org.json.JSONObject;

import san.config.ReceiverSettings;
import san.event.EventDispatcher;
import san.log.Logger;
import san.track.StatsHelper;

public final class SystemEventReceiver extends BroadcastReceiver {
    /**
     * Instance created by the last register call. Each register call replaces it with a new
     * instance, and unregister sets it back to null only after a successful unregisterReceiver.
     */
    private static SystemEventReceiver receiver;

    /**
     * Null-tolerant so callers can pass whatever result they hold without checking it first.
     */
    private static void finish(@Nullable PendingResult pendingResult) {
        if (pendingResult != null) {
            pendingResult.finish();
        }
    }

    /**
     * Resolves the delay as follows: {"gl_rec_delay":2500} gives 2500 ms, while an empty config,
     * unparsable JSON or a missing key all give 4000 ms. The finish is then posted on the calling
     * thread's Looper.
     */
    private static void scheduleFinish(@Nullable final PendingResult pendingResult) {
        Context context = ContextHolder.getContext();
        String value = ConfigUtils.getConfig(context, "mads_cpi_config");

        long delay = 4000;
        if (!TextUtils.isEmpty(value)) {
            try {
                JSONObject object = new JSONObject(value);
                delay = object.optLong("gl_rec_delay", 4000);
            } catch (Exception e) {
                delay = 4000;
            }
        }
        new Handler(Looper.myLooper()).postDelayed(() -> finishPending(pendingResult), delay);
    }

    /**
     * A null context is ignored. If unregisterReceiver throws, the error is logged under
     * "GlobalReceiver" and the field keeps its instance, so a later call can try again.
     */
    public static void unregister(Context context) {
        if (context != null) {
            try {
                if (receiver != null) {
                    context.unregisterReceiver(receiver);
                    receiver = null;
                }
            } catch (Exception e) {
                Logger.error("GlobalReceiver", e.getMessage());
            }
        }
    }

    /**
     * Public entry point used by the delayed runnables to end a PendingResult taken with goAsync.
     */
    public static void finishPending(@Nullable PendingResult pendingResult) {
        finish(pendingResult);
    }

    /**
     * The filters are split because a filter with a data scheme only matches intents carrying
     * matching data. Media events carry file: URIs and package events carry package: URIs, while
     * the first group carries none. Any exception is swallowed, so a failure partway through can
     * leave only some filters registered.
     */
    public static void register(Context context) {
        try {
            IntentFilter filter1 = new IntentFilter();
            filter1.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            filter1.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter1.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter1.addAction(Intent.ACTION_POWER_CONNECTED);
            filter1.addAction(Intent.ACTION_USER_PRESENT);
            filter1.addAction(Intent.ACTION_SCREEN_ON);
            filter1.addAction(Intent.ACTION_SCREEN_OFF);

            IntentFilter filter2 = new IntentFilter();
            filter2.addDataScheme("file");
            filter2.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
            filter2.addAction(Intent.ACTION_MEDIA_MOUNTED);

            IntentFilter filter3 = new IntentFilter();
            filter3.addDataScheme("package");
            filter3.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter3.addAction(Intent.ACTION_PACKAGE_REMOVED);
            filter3.addAction(Intent.ACTION_PACKAGE_REPLACED);

            // The same instance is registered under all three filters, so one unregisterReceiver
            // call in unregister removes all of them.
            receiver = new SystemEventReceiver();
            context.registerReceiver(receiver, filter1);
            context.registerReceiver(receiver, filter2);
            context.registerReceiver(receiver, filter3);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            } else {
                // Short event name for known actions; other actions are passed on unchanged
                String recvAction = action;
                switch (action) {
                    case Intent.ACTION_SCREEN_OFF:
                        recvAction = "ScreenOff";
                        break;
                    case WifiManager.WIFI_STATE_CHANGED_ACTION:
                        recvAction = "WifiStateChanged";
                        break;
                    case Intent.ACTION_MEDIA_MOUNTED:
                        recvAction = "Mounted";
                        break;
                    case Intent.ACTION_SCREEN_ON:
                        recvAction = "ScreenOn";
                        break;
                    case ConnectivityManager.CONNECTIVITY_ACTION:
                        recvAction = "Connectivity";
                        break;
                    case Intent.ACTION_MEDIA_UNMOUNTED:
                        recvAction = "Unmounted";
                        break;
                    case Intent.ACTION_PACKAGE_REPLACED:
                        recvAction = "PackageReplaced";
                        break;
                    case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                        recvAction = "NetWorkStateChanged";
                        break;
                    case Intent.ACTION_PACKAGE_REMOVED:
                        recvAction = "PackageRemoved";
                        break;
                    case Intent.ACTION_USER_PRESENT:
                        recvAction = "UserPresent";
                        break;
                    case Intent.ACTION_POWER_CONNECTED:
                        recvAction = "PowerConnected";
                        break;
                    case Intent.ACTION_PACKAGE_ADDED:
                        recvAction = "PackageAdded";
                        break;
                }

                // Network-related names report "broadcast_net_changed" and the other mapped names
                // report "broadcast_user_action". An action with no short name reports nothing
                // here but is still dispatched below under its raw action string.
                switch (recvAction) {
                    case "WifiStateChanged":
                    case "NetWorkStateChanged":
                    case "Connectivity":
                        ContextHolder.getContext();
                        StatsHelper.handleBroadcast("broadcast_net_changed");
                        break;
                    case "PackageAdded":
                    case "Mounted":
                    case "ScreenOn":
                    case "PackageRemoved":
                    case "Unmounted":
                    case "PackageReplaced":
                    case "UserPresent":
                    case "PowerConnected":
                    case "ScreenOff":
                        ContextHolder.getContext();
                        StatsHelper.handleBroadcast("broadcast_user_action");
                        break;
                }

                // goAsync keeps the broadcast pending after onReceive returns, until finish is
                // called on the returned result. The dispatch runs first, and the result is
                // finished only once the delay has passed.
                if (!isOrderedBroadcast() && ReceiverSettings.isAsyncEnabled()) {
                    PendingResult pendingResult = goAsync();
                    EventDispatcher.dispatch(false, recvAction);
                    String value = ConfigUtils.getConfig(ContextHolder.getContext(), "mads_cpi_config");
                    long delay;
                    if (!TextUtils.isEmpty(value)) {
                        try {
                            // For example, {"gl_rec_delay":1000} holds the broadcast for one
                            // second. Bad JSON falls back to 4000 ms, the same as an empty config.
                            delay = new JSONObject(value).optLong("gl_rec_delay", 4000L);
                        } catch (Exception e) {
                            delay = 4000L;
                        }
                    } else {
                        delay = 4000L;
                    }
                    // Keeps the broadcast alive for the configured delay before finishing it
                    new Handler(Looper.myLooper()).postDelayed(() -> finishPending(pendingResult), delay);
                } else {
                    // On this path the broadcast completes as soon as onReceive returns.
                    EventDispatcher.dispatch(false, recvAction);
                }
            }
        }
    }
}
