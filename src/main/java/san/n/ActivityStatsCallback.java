/*
 * Feeds activity lifecycle events into a UsageTimeTracker through its static accessors. Resume
 * records a timestamp for each activity, pause turns that timestamp into active time and saves it,
 * and destroy adds the session length to a stored total. Only resume, pause and destroy do any
 * work.
 */
package san.n;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivatix.ads.CommonActivityLifecycle;

import san.log.Logger;

final class ActivityStatsCallback implements CommonActivityLifecycle.ActivityStatsCallBack {
    final UsageTimeTracker target;

    public ActivityStatsCallback(UsageTimeTracker tracker) {
        this.target = tracker;
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        UsageTimeTracker.update(this.target);
        // Keyed by activity.toString(), so each activity instance gets its own entry.
        UsageTimeTracker.getResumeTimes(this.target).put(activity.toString(), Long.valueOf(System.currentTimeMillis()));
        UsageTimeTracker.resume(this.target);
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
        UsageTimeTracker.update(this.target);
        UsageTimeTracker.pause(this.target);
        if (UsageTimeTracker.getSessionCount(this.target) <= 0) {
            UsageTimeTracker.handleFirstSession(this.target);
        }
        Long lastResumeTime = (Long) UsageTimeTracker.getResumeTimes(this.target).get(activity.toString());
        // With no recorded resume for this activity, the gap since the tracker's last resume time
        // is added to the accumulated time instead.
        if (lastResumeTime == null) {
            UsageTimeTracker.setAccumulatedTime(this.target, UsageTimeTracker.getAccumulatedTime(this.target) + (System.currentTimeMillis() - UsageTimeTracker.getLastResumeTime(this.target)));
        } else {
            // Example: an activity resumed at 1,000 ms and paused at 4,500 ms gives an active time
            // of 3,500 ms.
            UsageTimeTracker.setActiveTime(this.target, System.currentTimeMillis() - lastResumeTime);
        }
        UsageTimeTracker.getStore(this.target).putLong(UsageTimeTracker.getActiveTimeKey(this.target), UsageTimeTracker.getActiveTime(this.target));
        // In debug mode the stored active time is then set back to 0.
        if (Logger.isDebugMode()) {
            UsageTimeTracker.update(this.target);
            UsageTimeTracker.getStore(this.target).setLong(UsageTimeTracker.getActiveTimeKey(this.target), 0L);
        }
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        if (UsageTimeTracker.getSessionCount(this.target) <= 0) {
            long elapsed = System.currentTimeMillis() - UsageTimeTracker.getStartTime(this.target);
            // 86,400,000 ms is 24 hours. A longer gap is dropped rather than added to the total.
            if (elapsed < 86400000L) {
                UsageTimeTracker.getStore(this.target).putLong(UsageTimeTracker.getTotalTimeKey(this.target), UsageTimeTracker.getTotalTime(this.target) + elapsed);
            }
            if (Logger.isDebugMode()) {
                UsageTimeTracker.getStore(this.target).setLong(UsageTimeTracker.getTotalTimeKey(this.target), 0L);
            }
        }
    }
}
