/*
 * Background task that shows the "ad show failed" string resource as a toast; AdRewardListener
 * queues it with BackgroundTasks.submit when an ad fails to load.
 */
package com.telvolor.dailynews.business.reward;

import app.AppContextHolder;

import background.BackgroundTasks;

import com.telvolor.dailynews.R;

import toast.ToastUtil;

public final class LoadFailToastTask extends BackgroundTasks.BackgroundTask {

    @Override
    public void run() {
        String strShowToast = AppContextHolder.appContext.getString(R.string.str_ad_show_failed);
        ToastUtil.show(1, strShowToast);
    }
}
