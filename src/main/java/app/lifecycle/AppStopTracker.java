/*
 * Task named "aStop" that decrements a shared static field on each run, logs a background message
 * once the field reaches zero, and always logs its current value.
 */
package app.lifecycle;

import applog.AppLog;
import task.TaskRunner;

public final class AppStopTracker extends TaskRunner.Task {
    public AppStopTracker() {
        super("aStop");
    }

    @Override
    public final void execute() {
        kotlinx.coroutines.sync.b_2.f--;
        if (kotlinx.coroutines.sync.b_2.f == 0) {
            AppLog.log("AppRunningMode", "===退到后台 === " + kotlinx.coroutines.sync.b_2.f);
            AppLog.log("AppRunningMode", "notifyAppRunBackgroud()");
        }
        AppLog.log("AppRunningMode", "stop count = " + kotlinx.coroutines.sync.b_2.f);
    }
}
