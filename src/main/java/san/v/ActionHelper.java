/*
 * Wraps the shared ActionStore under one fixed action name, so callers read and write string
 * key/value pairs grouped by that name. Writes made on the main thread are moved to a background
 * task, and reads return stored strings or parse them as ints.
 */
package san.v;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.brivatix.ads.Task;
import com.brivatix.ads.TaskHelper;

import java.util.Map;

import san.store.ActionStore;

/**
 * 保存安装相关信息
 */
public final class ActionHelper {
    private ActionStore reporter;
    private String actionName;

    public ActionHelper(Context context, String actionName) {
        reporter = ActionStore.getInstance(context);
        this.actionName = actionName;
    }

    /**
     * Static accessors let RemoveActionTask reach the store and name without them being public
     * fields.
     */
    public static String getActionName(ActionHelper helper) {
        return helper.actionName;
    }

    public static ActionStore getReporter(ActionHelper helper) {
        return helper.reporter;
    }

    /**
     * Empty keys and null values are dropped silently; any other value is stored as its toString()
     * text.
     */
    public final void report(final String key, final Object value) {
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }
        // 主线程中改为后台任务写入
        if (Looper.getMainLooper() == Looper.myLooper()) {
            TaskHelper.getInstance().run(new Task() {
                @Override
                public void execute() throws Exception {
                    reporter.put(actionName, key, value.toString());
                }
            });
        } else {
            reporter.put(actionName, key, value.toString());
        }
    }

    public final Map<String, String> getAll() {
        return reporter.getAll(actionName);
    }

    /**
     * Returns 0 for a missing, empty or non-numeric value, e.g. "12" gives 12 but "12a" gives 0
     * through the caught NumberFormatException.
     */
    public final int getInt(String key) {
        try {
            String value = reporter.get(actionName, key);
            if (TextUtils.isEmpty(value)) {
                value = null;
            }
            if (TextUtils.isEmpty(value)) return 0;
            return Integer.parseInt(value);
        } catch (Exception ignored) {
            return 0;
        }
    }
}
