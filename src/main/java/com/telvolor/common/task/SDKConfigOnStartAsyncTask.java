/*
 * Asynchronous task job that reports "app_start" through the SyncManager singleton while holding
 * the Tracker class lock, shared with the "app_exit" task.
 */
package com.telvolor.common.task;

import android.content.Context;

import com.talnero.taskdispatcher.task.impl.AsyncTaskJob;

import sync.SyncManager;

import tracking.Tracker;

public class SDKConfigOnStartAsyncTask extends AsyncTaskJob {
    @Override
    public void b() {
    }

    @Override
    public void run() {
        Context context = this.m;
        synchronized (Tracker.class) {
            SyncManager.getInstance().report(context, "app_start");
        }
    }
}
