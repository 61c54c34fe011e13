/*
 * Asynchronous task job whose two overridden methods both do nothing.
 */
package com.telvolor.common.task;

import com.talnero.taskdispatcher.task.impl.AsyncTaskJob;

public class SDKConfigAttachBaseContextAsyncTask extends AsyncTaskJob {
    @Override
    public void b() {
    }

    @Override
    public void run() {
        //nothing to do.
    }
}
