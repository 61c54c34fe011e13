/*
 * Base TimerTask that keeps a group name, which WorkerManager uses to find and replace tasks, and
 * a tag passed to execute on each timer run.
 */
package san.g;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.brivatix.utils.ContextHolder;

import java.util.TimerTask;

public abstract class WorkerTimerTask extends TimerTask {

    private final String group;
    private final String tag;

    public WorkerTimerTask(@NonNull Context context, @NonNull String group, String tag) {
        // Every constructed task also stores its context in ContextHolder, which WorkerJob.execute
        // reads back.
        ContextHolder.setContext(context);
        this.group = group;
        this.tag = tag;
    }

    @WorkerThread
    public abstract void execute(String tag);

    @NonNull
    public final String getGroup() {
        return group;
    }

    @Override
    public void run() {
        execute(tag);
    }

}
