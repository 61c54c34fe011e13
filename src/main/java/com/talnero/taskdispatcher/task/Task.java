package com.talnero.taskdispatcher.task;

import android.content.Context;

/** A start-up task: TaskDispatcher sets the context m and runs it. */
public abstract class Task implements Runnable {
    public Context m;

    @Override
    public abstract void run();

    /** Runs after run() has returned. */
    public void b() {
    }
}
