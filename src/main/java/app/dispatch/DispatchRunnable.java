/*
 * Wraps a target object with an integer kind so one Runnable can carry either of two deferred
 * calls, picked by kind when run.
 */
package app.dispatch;

import android.content.BroadcastReceiver;

import com.yandex.div.histogram.DefaultTaskExecutor;

import san.view.AdChoiceView$1;

public final class DispatchRunnable implements Runnable {

    public final Object    target;
    public final int       kind;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 casts the target to PendingResult and any other kind to ExecutorTask, so a
        // mismatched target throws ClassCastException.
        switch (kind){
            case 0:AdChoiceView$1.finishPending((BroadcastReceiver.PendingResult)target);break;
            default:DefaultTaskExecutor.a((tasks.ExecutorTask)target);break;
        }
    }
}
