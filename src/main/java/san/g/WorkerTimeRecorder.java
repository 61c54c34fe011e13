package san.g;

import android.content.Context;
import android.text.TextUtils;

import com.brivatix.ads.TaskHelper;
import com.brivatix.utils.ContextHolder;

public final class WorkerTimeRecorder {

    /**
     * Only queues a ReportTask; the time is stored when that task executes, not when this returns.
     */
    public static void reportResult(Context context, String action) {
        TaskHelper.getInstance().run(new ReportTask("WorkerBalancer$reportResult", context, action));
    }

    /**
     * Returns true when no time is stored for the action yet, or when more than
     * {@code timeout} milliseconds have passed since the stored time.
     */
    public static boolean isIntervalPassed(Context context, String action, long timeout) {
        if (context == null) {
            context = ContextHolder.getContext();
        }
        // A context still null after the fallback, or an empty action, counts as not passed.
        if (context == null || TextUtils.isEmpty(action)) {
            return false;
        }
        final long now = System.currentTimeMillis();
        com.brivatix.utils.SettingsStore actionHelper = null;
        try {
            actionHelper = new com.brivatix.utils.SettingsStore(context, "background_worker");
        } catch (Exception ignored) {
        }
        if (actionHelper == null) {
            return false;
        }
        final long prevTime = actionHelper.getLong(action, -1);
        // Math.abs also measures a stored time ahead of now. A time 5 s in the future with a 20 s
        // timeout gives false.
        return (prevTime == -1) || Math.abs(now - prevTime) > timeout;
    }

}
