package com.talnero.taskdispatcher.task.impl;

import com.talnero.taskdispatcher.task.Task;

/** A start-up task that runs on the main thread. */
public abstract class MainThreadTask extends Task {
}
