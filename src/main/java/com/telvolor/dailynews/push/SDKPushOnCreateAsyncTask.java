/*
 * Starts the push SDK by calling PushManager.init with the job's context, then posts a
 * ContextRunnable with the same context to TaskRunner and logs the run. The overridden b() does
 * nothing.
 */
package com.telvolor.dailynews.push;

import android.content.Context;

import task.TaskRunner;

import com.talnero.taskdispatcher.task.impl.AsyncTaskJob;

import pushsdk.PushManager;

import push.ContextRunnable;
import util2.Logger;

public class SDKPushOnCreateAsyncTask extends AsyncTaskJob {
    @Override
    public final void b() {
    }

    @Override
    public final void run() {
        Context applicationContext = m;

        PushManager.getInstance().init(applicationContext);
        TaskRunner.post(new ContextRunnable(applicationContext));

        Logger.debug("sdkpush", "=====SDKPushOnCreateAsyncTask====run()===");
    }
}
