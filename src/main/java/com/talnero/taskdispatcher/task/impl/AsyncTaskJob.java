package com.talnero.taskdispatcher.task.impl;

import com.talnero.taskdispatcher.task.Task;

/** A start-up task that runs off the main thread. */
public abstract class AsyncTaskJob extends Task {
}
