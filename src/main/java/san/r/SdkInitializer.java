/*
 * Static entry point holding process-wide SDK state: a version number, initialized and enabled
 * flags, a ready flag and an optional item-filter callback. start binds the context, registers
 * lifecycle and system-event listeners, starts the managers and sets ready last. init records
 * first-run timestamps in config and schedules a user-agent lookup when none is known. It then
 * runs setup and deferred loading. init reads its context from ContextHolder, so it depends on a
 * context having been set there, as start does.
 */
package san.r;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brivatix.ads.CommonActivityLifecycle;
import com.brivatix.ads.TaskHelper;
import com.brivatix.utils.ContextHolder;
import com.brivatix.utils.AppInfo;
import com.brivatix.utils.ConfigHelper;
import com.brivatix.utils.DeferredLoader;
import com.brivatix.utils.UserAgentUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import san.managers.ContextManager;
import san.managers.StartupManager;
import san.model.FilterItem;
import san.p.SystemEventReceiver;
import san.startup.StartupHook;

public  final class SdkInitializer {
    private static ItemFilter callback;
    private static int version;
    private static boolean initialized;
    /**
     * Two timestamps are kept: one under KEY_PREFIX alone, read by getStoredTime, and one under
     * KEY_PREFIX plus the app key suffix, read by getFirstRunTime. Both use -1 to mean not yet
     * set.
     */
    private static final String KEY_PREFIX = ConfigHelper.buildKey("");
    /**
     * Stays null until initEnabled runs; isEnabled treats null as true.
     */
    private static Boolean enabled;
    private static final AtomicBoolean ready;

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isEnabled() {
        return enabled != null ? enabled.booleanValue() : true;
    }

    public static void init() {
        // The current time is written only when nothing is stored, so later init calls keep the
        // first recorded value.
        if(getFirstRunTime(ContextHolder.getContext()) == -1L) {
            ConfigHelper.getConfig().setConfig(ContextHolder.getContext(), KEY_PREFIX + AppInfo.getKeySuffix(ContextHolder.getContext()), String.valueOf(System.currentTimeMillis()));
        }

        if(ConfigHelper.getConfig().getLongConfig(ContextHolder.getContext(), KEY_PREFIX, -1L) == -1L) {
            ConfigHelper.getConfig().setConfig(ContextHolder.getContext(), KEY_PREFIX, String.valueOf(System.currentTimeMillis()));
        }

        // The lookup is scheduled only while no user agent is cached, so repeated init calls do
        // not start new lookups once one succeeds.
        if(TextUtils.isEmpty(UserAgentUtils.getUserAgent())) {
            TaskHelper.getInstance().run(new UserAgentTask());
        }

        san.setup.SetupHelper.init(ContextHolder.getContext());
        DeferredLoader.load();
    }

    public static void resetVersion() {
        version = 3130917;
    }

    public static int getVersion() {
        return version;
    }

    public static void initEnabled() {
        // Sets false only when no value exists yet and never overrides one already set.
        if(enabled == null) {
            enabled = Boolean.valueOf(false);
        }

    }

    public static void start(Context context) {
        ContextHolder.setContext(context);
        // The cast requires an Application; any other Context type throws ClassCastException here,
        // before any later step runs.
        CommonActivityLifecycle.getInstance().register((Application)context);
        SystemEventReceiver.register(ContextHolder.getContext());
        StartupManager.getInstance().start();
        ContextManager.getInstance().init(context);
        StartupHook.run();
        // Set only after every step above has returned, so a false isReady means start has not
        // completed or threw partway.
        ready.set(true);
    }

    public static ItemFilter getCallback() {
        return callback;
    }

    public static long getFirstRunTime(@NonNull Context context) {
        // The key suffix comes from the ContextHolder context, not from the parameter, which is
        // used only for the config read.
        String key = KEY_PREFIX + AppInfo.getKeySuffix(ContextHolder.getContext());
        return ConfigHelper.getConfig().getLongConfig(context, key, -1L);
    }

    public static void setCallback(ItemFilter newCallback) {
        callback = newCallback;
    }

    public static boolean isReady() {
        return ready.get();
    }

    public static void setInitialized(boolean value) {
        initialized = value;
    }

    public static long getStoredTime(@NonNull Context context) {
        String fullKey = KEY_PREFIX;
        return ConfigHelper.getConfig().getLongConfig(context, fullKey, -1L);
    }

    static {
        // Same value that resetVersion assigns, so resetVersion restores the initial version.
        version = 3130917;
        ready = new AtomicBoolean(false);
    }
    public interface ItemFilter {
        boolean accept(FilterItem item);
    }
}
