/*
 * Opens the coins-twice dialog for a rain result as type 25 and not auto-clicked, which
 * popCoinTwiceDialog shows at once instead of queueing; an open coins-twice dialog makes the call
 * do nothing.
 */
package com.smart.makemoney.ui;

import com.smart.makemoney.model.TaskResultInfo;

public final class RainTaskRunnable implements Runnable {
    public final RainTaskCallback callback;
    public final TaskResultInfo info;

    public RainTaskRunnable(final RainTaskCallback callback, final TaskResultInfo info) {
        this.callback = callback;
        this.info = info;
    }

    @Override
    public void run() {
        final RainClickListener listener = this.callback.clickListener;
        MakeMoneyView.popCoinTwiceDialog(listener.makeMoneyView, listener.context, 25, this.info, false);
    }
}
