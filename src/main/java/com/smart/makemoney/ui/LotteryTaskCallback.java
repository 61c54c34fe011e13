/*
 * Turns a task result into a coins-twice dialog of type 23. The work is posted to the boxer view
 * so the dialog opens on the UI thread; a null boxer view or an error does nothing.
 */
package com.smart.makemoney.ui;

import android.view.View;

import app.task.TaskResultListener;

import com.smart.makemoney.model.TaskResultInfo;

public final class LotteryTaskCallback implements TaskResultListener {
    public final BoxerClicker lottery;
    public final boolean isAutoClick;

    public LotteryTaskCallback(final BoxerClicker lottery, final boolean isAutoClick) {
        this.lottery = lottery;
        this.isAutoClick = isAutoClick;
    }

    @Override
    public void onResult(final TaskResultInfo info) {
        final View boxerView = this.lottery.makeMoneyView.boxerView;
        if (boxerView != null) {
            boxerView.post(new Runnable() {
                @Override
                public void run() {
                    final BoxerClicker clicker = LotteryTaskCallback.this.lottery;
                    // Type 23 makes popCoinTwiceDialog queue the dialog while another one is
                    // showing, and isAutoClick then chooses autoClickItems or normalItems.
                    MakeMoneyView.popCoinTwiceDialog(clicker.makeMoneyView, clicker.context, 23, info, isAutoClick);
                }
            });
        }
    }

    @Override
    public void onError() {

    }
}
