/*
 * Each timer tick decrements the fragment's mShowOneKeytime, then hands a OneKeyCallback to
 * TaskRunner to check whether the countdown has finished.
 */
package com.telvolor.dailynews.business.home;

import java.util.TimerTask;

import task.TaskRunner;

public final class OneKeyTimerTask extends TimerTask {
    public final NewsTabFragment fragment;

    public OneKeyTimerTask(NewsTabFragment ne) {
        fragment = ne;
    }

    @Override
    public final void run() {
        fragment.mShowOneKeytime--;
        TaskRunner.execute(new OneKeyCallback(this));
    }
}
