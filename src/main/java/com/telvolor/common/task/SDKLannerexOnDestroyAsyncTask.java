/*
 * Asynchronous task job that calls release on each enabled listener of the EventCollector
 * instance. It does so only once EventCollector.config is non-null, which the attach-context main
 * task sets.
 */
package com.telvolor.common.task;

import com.talnero.taskdispatcher.task.impl.AsyncTaskJob;

import analytics.EventCollector;
import analytics.EventListener;

public class SDKLannerexOnDestroyAsyncTask extends AsyncTaskJob {
    @Override
    public void b() {
    }

    @Override
    public void run() {
        if (EventCollector.config != null) {
            for (EventListener eventListener : EventCollector.getInstance().listeners) {
                // Disabled listeners are skipped and left as they are.
                if (eventListener.enabled) {
                    eventListener.release();
                }
            }
        }
    }
}
