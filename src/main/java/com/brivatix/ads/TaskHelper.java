package com.brivatix.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs Tasks on a worker pool; a UICallBackTask's callBackOnUIThread follows on the main thread
 * after its delay.
 */
public final class TaskHelper {

    private static final TaskHelper INSTANCE = new TaskHelper();

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static TaskHelper getInstance() {
        return INSTANCE;
    }

    public void run(Task task) {
        run(task, 0);
    }

    /** The type is a queue hint of the callers; every task goes to the same pool. */
    public void run(final Task task, int type) {
        executor.execute(() -> {
            try {
                task.execute();
            } catch (Throwable e) {
                Log.w("TaskHelper", task.name + " failed", e);
            }
            if (task instanceof Task.UICallBackTask) {
                mainHandler.postDelayed(((Task.UICallBackTask) task)::callBackOnUIThread, task.delay);
            }
        });
    }
}
