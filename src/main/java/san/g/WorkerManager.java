/*
 * Process-wide singleton that owns one java.util.Timer and tracks the WorkerTimerTasks scheduled
 * on it by group. scheduleHighWork throttles high priority runs with timestamps kept by
 * WorkerTimeRecorder and replaces any task already in the "HighWork" group. exit cancels every
 * tracked task and, at most once per 20 seconds, starts a final "EXIT" pass.
 */
package san.g;

import android.content.Context;

import com.brivatix.ads.TaskHelper;
import com.brivatix.utils.CloudConfig;
import com.brivatix.utils.ContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

public final class WorkerManager {

    /**
     * One Timer for all work. Exit cancels its tasks but keeps the Timer usable for later
     * schedules.
     */
    private final Timer timer = new Timer();
    /**
     * Tasks currently scheduled on the timer, keyed by group; exit empties it.
     */
    private final Map<String, List<WorkerTimerTask>> taskMap = new HashMap<>();
    /**
     * Lets the first scheduleHighWork call in this process run whatever timestamp is stored.
     */
    private boolean firstRun = true;

    private WorkerManager() {
    }

    public static WorkerManager getInstance() {
        return Holder.getInstance();
    }

    public static final class Holder {

        private static final WorkerManager instance;

        static {
            instance = new WorkerManager();
        }

        public static WorkerManager getInstance() {
            return instance;
        }

    }

    public final synchronized void exit(Context context) {
        for (List<WorkerTimerTask> taskList : taskMap.values()) {
            for (WorkerTimerTask eachTask : taskList) {
                eachTask.cancel();
            }
        }
        // purge removes the cancelled tasks from the timer queue so they are not held until their
        // scheduled time.
        timer.purge();
        taskMap.clear();
        if (WorkerTimeRecorder.isIntervalPassed(context, "ExitWork", TimeUnit.SECONDS.toMillis(20))) {
            WorkerTimeRecorder.reportResult(context, "ExitWork");
            TaskHelper.getInstance().run(new WorkRunTask(context, "EXIT"));
        }
    }

    /** Runs the high priority work at once on the first call, later only after the configured interval. */
    public final synchronized void scheduleHighWork(Context context, String tag) {
        Context globalComponent = ContextHolder.getContext();
        final long workInterval = CloudConfig.getInstance().getLongConfig(globalComponent, "worker_interval_fore", TimeUnit.MINUTES.toMillis(30));
        // The timestamp is requested when the task is scheduled, not when it runs; with the 30
        // minute default, a call 10 minutes after the last one returns early.
        if (firstRun || WorkerTimeRecorder.isIntervalPassed(context, "high_priority_time", workInterval)) {
            firstRun = false;
            WorkerTimeRecorder.reportResult(context, "high_priority_time");
        } else {
            return;
        }
        WorkerJob timerTask = new WorkerJob(context, "HighWork", tag);
        SchedulePolicy schedulePolicy = SchedulePolicy.REPLACE;
        synchronized (this) {
            String group = timerTask.getGroup();
            List<WorkerTimerTask> taskList = taskMap.get(group);
            if (taskList == null) {
                taskList = new ArrayList<>();
                taskList.add(timerTask);
            } else {
                // The policy is fixed to REPLACE above, so existing tasks in the group are
                // cancelled first; the new task then runs at once and repeats every workInterval
                // milliseconds.
                if (schedulePolicy != SchedulePolicy.KEEP) {
                    for (WorkerTimerTask eachTask : taskList) {
                        eachTask.cancel();
                    }
                    taskList.clear();
                }
                taskList.add(timerTask);
            }
            taskMap.put(group, taskList);
            timer.schedule(timerTask, 0, workInterval);
        }
    }

}
