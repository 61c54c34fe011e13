/*
 * Carries the finish listener, task type and task result captured when a doubled reward is
 * reported, so CoinsTwiceCallback can later finish that same task.
 */
package com.smart.makemoney.ui;

import app.task.CoinsTwiceListener;

import com.smart.makemoney.model.TaskResultInfo;

public final class CoinsTwiceReward implements CoinsTwiceListener {
    public final TaskResultInfo taskResultInfo;
    public final int taskType;
    public final TaskFinishListener taskFinishListener;

    public CoinsTwiceReward(final TaskFinishListener taskFinishListener, final int taskType, final TaskResultInfo taskResultInfo) {
        this.taskFinishListener = taskFinishListener;
        this.taskType = taskType;
        this.taskResultInfo = taskResultInfo;
    }
}
