/*
 * Runs one worker pass, either from the Timer through execute or directly through the static
 * doWork. When either cloud enable flag is set, the pass dispatches, loads and preloads work, each
 * labelled "worker-<tag>". The settings bridge callback and the notification status report at the
 * end run whatever the flags say.
 */
package san.g;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.brivatix.bridge.SettingsBridge;
import com.brivatix.utils.CloudConfig;
import com.brivatix.utils.ContextHolder;

import san.dispatch.WorkDispatcher;
import san.load.WorkLoader;
import san.notification.notification_status;
import san.preload.SplitPreloadRepository;

public final class WorkerJob extends WorkerTimerTask {

    public WorkerJob(@NonNull Context context, String group, String tag) {
        super(context, group, tag);
    }

    public static void doWork(final Context context, final String tag) {
        final Pair<Boolean, Boolean> adIdInfo = CloudConfig.getEnableFlags(context);
        if (adIdInfo.first || adIdInfo.second) {
            final String logAction = "worker-".concat(String.valueOf(tag));
            // The "EXIT" pass skips dispatch and the "SyncWork" pass skips loading; every enabled
            // pass still preloads.
            if (!TextUtils.equals(tag, "EXIT")) {
                ContextHolder.getContext();
                SettingsBridge.ensureInit();
                WorkDispatcher.getInstance().dispatch(logAction);
            }
            if (!TextUtils.equals(tag, "SyncWork")) {
                WorkLoader.load(false, logAction);
            }
            ContextHolder.getContext();
            SplitPreloadRepository.preload(logAction);
        }
        SettingsBridge.onWorkerRun();
        final String logAction = "worker-".concat(String.valueOf(tag));
        notification_status.prepare();
        notification_status.report(logAction, false);
    }

    @Override
    public final void execute(String tag) {
        // Exceptions are logged, not rethrown, because an uncaught exception in a TimerTask ends
        // the Timer thread and with it every later scheduled run.
        try {
            doWork(ContextHolder.getContext(), tag);
        } catch (Exception e) {
            Log.e("SAN.Error", Log.getStackTraceString(e));
        }
    }

}
