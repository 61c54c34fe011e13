/*
 * Stamps the current time in milliseconds under its tag in the "background_worker" settings store,
 * where WorkerTimeRecorder.isIntervalPassed reads it back to decide whether enough time has
 * passed.
 */
package san.g;

import android.content.Context;

import com.brivatix.ads.Task;

final class ReportTask extends Task {

    final Context context;
    final String tag;

    public ReportTask(String name, Context context, String tag) {
        super(name);
        this.context = context;
        this.tag = tag;
    }

    @Override
    public final void execute() {
        final com.brivatix.utils.SettingsStore actionHelper = new com.brivatix.utils.SettingsStore(context.getApplicationContext(), "background_worker");
        actionHelper.putLong(tag, System.currentTimeMillis());
    }

}
