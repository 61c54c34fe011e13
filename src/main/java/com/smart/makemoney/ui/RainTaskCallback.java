/*
 * Receives the rain task's result and posts a RainTaskRunnable to the boxer view, so the
 * coins-twice dialog opens on the UI thread; a null boxer view or an error does nothing.
 */
package com.smart.makemoney.ui;

import android.view.View;

import app.task.TaskResultListener;

import com.smart.makemoney.model.TaskResultInfo;

public final class RainTaskCallback implements TaskResultListener {
    public final RainClickListener clickListener;

    public RainTaskCallback(final RainClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResult(final TaskResultInfo info) {
        final View boxerView = this.clickListener.makeMoneyView.boxerView;
        if (boxerView != null) {
            boxerView.post(new RainTaskRunnable(this, info));
        }
    }

    @Override
    public void onError() {
    }
}
