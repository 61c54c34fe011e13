/*
 * Runs after each countdown tick; when the fragment's mShowOneKeytime is exactly zero, it cancels
 * and clears the fragment's timer and toggles the one-key view's note visibility.
 */
package com.telvolor.dailynews.business.home;

import task.TaskRunner;

public final class OneKeyCallback extends TaskRunner.AsyncCallback {
    public final OneKeyTimerTask timerTask;

    public OneKeyCallback(OneKeyTimerTask one) {
        timerTask = one;
    }

    @Override
    public final void callback(Exception exception) {
        if (timerTask.fragment.mShowOneKeytime == 0L) {
            timerTask.fragment.mTimer.cancel();
            timerTask.fragment.mTimer = null;
            timerTask.fragment.mOneKeyView.changeNoteVisable();
        }
    }
}
