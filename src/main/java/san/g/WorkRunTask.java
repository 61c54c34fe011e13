/*
 * Task wrapper that passes its stored context and tag to WorkerJob.doWork when executed;
 * WorkerManager.exit runs it with the tag "EXIT".
 */
package san.g;

import android.content.Context;

import com.brivatix.ads.Task;

final class WorkRunTask extends Task {

    final Context context;
    final String tag;

    public WorkRunTask(Context context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    @Override
    public final void execute() throws Exception {
        WorkerJob.doWork(context, tag);
    }
}
