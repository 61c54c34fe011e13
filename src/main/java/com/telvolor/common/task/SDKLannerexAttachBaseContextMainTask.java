/*
 * Main-thread task that stores the inherited m value as EventCollector's static context, installs
 * a new i1_2 as its static config, and sets Analytics.enabled to false.
 */
package com.telvolor.common.task;

import android.content.Context;

import com.google.common.collect.i1_2;
import com.talnero.taskdispatcher.task.impl.MainThreadTask;

import analytics.EventCollector;

import metrics.Analytics;

public class SDKLannerexAttachBaseContextMainTask extends MainThreadTask {

    @Override
    public void run() {
        Context context = this.m;
        i1_2 config = new i1_2();
        EventCollector.context = context;
        EventCollector.config = config;
        Analytics.enabled = false;
    }
}
