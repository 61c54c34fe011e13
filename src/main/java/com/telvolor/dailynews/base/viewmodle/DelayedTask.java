/*
 * Runnable that picks its work by taskId: 0 calls
 * MainActivityViewModel.runReportNewUserTaskCompleted, and any other id calls AnalyticsClient.a().
 */
package com.telvolor.dailynews.base.viewmodle;

import com.vungle.ads.AnalyticsClient;

public final class DelayedTask implements Runnable {
    public final int taskId;

    public DelayedTask(int i) {
        this.taskId = i;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                MainActivityViewModel.runReportNewUserTaskCompleted();
                return;
            }
            default: {
                AnalyticsClient.a();
                return;
            }
        }
    }
}
