/*
 * Receives the answer to a doubled-reward report started by TaskFinishListener.onResult. On
 * success or failure it finishes the task through the TaskFinishListener stored in the
 * CoinsTwiceReward, which then moves MakeMoneyView's dialog queue on.
 */
package com.smart.makemoney.ui;

import app.makemoney.MakeMoneyMgr;
import app.task.TaskResultListener;

import com.google.android.play.core.assetpacks.a1_2;
import com.smart.makemoney.model.TaskResultInfo;

public final class CoinsTwiceCallback implements TaskResultListener {
    public final CoinsTwiceReward reward;

    public CoinsTwiceCallback(final CoinsTwiceReward reward) {
        this.reward = reward;
    }

    @Override
    public void onResult(final TaskResultInfo info) {
        a1_2.E0("MakeMoneyView", "CoinsTwice:rewardCouple:onSuccess() called with: info = [" + info + "]");
        // On success the coin toast is shown and the task finished with the stored type and result.
        MakeMoneyMgr.INSTANCE.showCoinToast(info);
        reward.taskFinishListener.onTaskFinish(reward.taskType, reward.taskResultInfo);
    }

    @Override
    public void onError() {
        a1_2.E0("MakeMoneyView", "CoinsTwice:rewardCouple:onFail() called with");
        // Failure shows no toast, but it still finishes the task with the same type and result, so
        // the next queued dialog still appears.
        final CoinsTwiceReward reward = this.reward;
        reward.taskFinishListener.onTaskFinish(reward.taskType, reward.taskResultInfo);
    }
}
