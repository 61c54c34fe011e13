/*
 * Sets each task's context, then wraps run and b in one step that logs a RuntimeException instead
 * of passing it on. Worker tasks share one static single-thread executor, so they run one after
 * another in the order given, across all start calls. Main-thread tasks run at once when start is
 * called on the main thread, and are otherwise posted there in order. The two groups are not
 * ordered relative to each other.
 */
package com.talnero.taskdispatcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.talnero.taskdispatcher.task.Task;
import com.talnero.taskdispatcher.task.impl.MainThreadTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the start-up tasks of one phase in order: main-thread tasks on the main thread, the others on a worker. */
public final class TaskDispatcher {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private TaskDispatcher() {
    }

    public static void start(Context context, Task... tasks) {
        for (Task task : tasks) {
            task.m = context;
            Runnable step = () -> {
                try {
                    task.run();
                    // b runs only when run returned without throwing.
                    task.b();
                } catch (RuntimeException e) {
                    // Only RuntimeException is caught, so an Error still propagates.
                    Log.e("TaskDispatcher", task.getClass().getName() + " failed", e);
                }
            };
            if (!(task instanceof MainThreadTask)) {
                WORKER.execute(step);
            } else if (Looper.myLooper() == Looper.getMainLooper()) {
                step.run();
            } else {
                new Handler(Looper.getMainLooper()).post(step);
            }
        }
    }
}
