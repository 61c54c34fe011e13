/*
 * Finishes rewarded tasks for MakeMoneyView. onResult reports a doubled reward, fetching a token
 * first when none is stored, and CoinsTwiceCallback calls onTaskFinish once the report is
 * answered. onTaskFinish may queue a lottery, copies the result's next-round values into
 * MakeMoneyMgr's cached task list, calls startBoxer or startRainDrop, then asks the view for the
 * next queued dialog. Task types 23, 25 and 27 get this handling; other types only release a
 * coins-twice current dialog and move the queue on.
 */
package com.smart.makemoney.ui;

import android.text.TextUtils;

import app.makemoney.MakeMoneyMgr;
import app.makemoney.PendingTaskReward;
import app.task.OnTaskFinishListener;

import com.example.framework_login.account.AccountManager;
import com.google.android.play.core.assetpacks.a1_2;
import com.smart.makemoney.model.DrawInfo;
import com.smart.makemoney.model.LapInfo;
import com.smart.makemoney.model.RainDropInfo;
import com.smart.makemoney.model.TaskListInfo;
import com.smart.makemoney.model.TaskResultInfo;

public final class TaskFinishListener implements OnTaskFinishListener {

    public final MakeMoneyView makeMoneyView;

    public TaskFinishListener(final MakeMoneyView makeMoneyView) {
        this.makeMoneyView = makeMoneyView;
    }

    /**
     * The double-coins dialog was accepted: the doubled reward is reported, after a fresh token when
     * there is none, and CoinsTwiceCallback finishes the task when the report is answered.
     */
    @Override
    public void onResult(final TaskResultInfo taskResultInfo, final int nType) {
        MakeMoneyMgr manager = MakeMoneyMgr.INSTANCE;
        CoinsTwiceCallback callback = new CoinsTwiceCallback(new CoinsTwiceReward(this, nType, taskResultInfo));
        // With no token and no MakeMoneyMgr callback, nothing is reported and this call never
        // reaches onTaskFinish, so the queue does not move on from here.
        if (!TextUtils.isEmpty(AccountManager.getToken())) {
            manager.reportTaskReward(nType, taskResultInfo, callback);
        } else if (manager.callback != null) {
            manager.callback.forceGetToken(new PendingTaskReward(manager, nType, taskResultInfo, callback));
        }
    }

    @Override
    public void onTaskFinish(final int nType, final TaskResultInfo taskResultInfo) {
        a1_2.E0("MakeMoneyView", "onTaskFinish() called with: nType = [" + nType + "], taskResultInfo = [" + taskResultInfo + "]");
        // Only a coins-twice dialog is released here. Its own dismiss listener leaves
        // currentDialog set, so without this step LotteryClickListener would keep queueing the
        // lottery.
        if (this.makeMoneyView.currentDialog != null && this.makeMoneyView.currentDialog instanceof MakeMoneyCoinsTwiceDialogFragment) {
            this.makeMoneyView.currentDialog = null;
        }

        MakeMoneyMgr manager = MakeMoneyMgr.INSTANCE;
        // The lottery is queued as an auto-click item, so it shows only after twiceItems and
        // normalItems are empty. Type 27 needs only draws left. Type 23 also needs a cached lap
        // count of 3 or more: with 2 draws left, task_lap 3 queues it, task_lap 2 does not, and
        // missing lap info counts as 0.
        if (manager.getRemainDraws() > 0 && nType == 27) {
            this.makeMoneyView.enqueueDialog(2, 0, (TaskResultInfo) null, true);
            a1_2.E0("MakeMoneyView", new StringBuilder("onTaskFinish() called with: nType = [").append(nType).append("], count = [").append(manager.getRemainDraws()).append("]").toString());
        } else if (manager.getRemainDraws() > 0 && nType == 23) {
            TaskListInfo taskInfo = manager.taskInfo;
            LapInfo lapInfo;
            int taskLap;
            if (taskInfo != null && (lapInfo = taskInfo.lap_info) != null) {
                taskLap = lapInfo.getTask_lap();
            } else {
                taskLap = 0;
            }
            if (taskLap >= 3) {
                this.makeMoneyView.enqueueDialog(2, 0, (TaskResultInfo) null, true);
                a1_2.E0("MakeMoneyView", new StringBuilder("onTaskFinish() called with: nType = [").append(nType).append("], count = [").append(manager.getRemainDraws()).append("]").toString());
            }
        }

        // carry the result's next-round values over into the cached task list
        a1_2.E0("MakeMoneyMgr", "doNextTask() called with: nType = [" + nType + "], taskResultInfo = [" + taskResultInfo + "]");
        // A null result skips the cache update, but the queue still moves on below.
        if (taskResultInfo != null) {
            TaskListInfo taskInfo = manager.taskInfo;
            if (taskInfo != null) {
                if (nType != 23) {
                    if (nType != 25) {
                        // Type 27 updates only the draw count; types other than 23, 25 and 27
                        // change nothing in the cache.
                        if (nType == 27) {
                            DrawInfo drawInfo = taskInfo.draw_info;
                            if (drawInfo != null) {
                                drawInfo.setRemain_times(taskResultInfo.getRemain_times());
                            }
                        }
                    } else {
                        RainDropInfo rainDropInfo = taskInfo.raindrop_info;
                        if (rainDropInfo != null) {
                            rainDropInfo.setRemain_times(taskResultInfo.getRemain_times());
                            // The result's next_time becomes the rain's init_time before
                            // startRainDrop is given the updated info.
                            rainDropInfo.setInit_time(taskResultInfo.getNext_time());
                            manager.startRainDrop(rainDropInfo);
                        }
                    }
                } else {
                    LapInfo lapInfo = taskInfo.lap_info;
                    if (lapInfo != null) {
                        lapInfo.setTask_prize(taskResultInfo.getNext_amount());
                        lapInfo.setTask_time(taskResultInfo.getNext_time());
                        // All three lap values are written before startBoxer is called; missing
                        // lap info skips both.
                        lapInfo.setTask_lap(taskResultInfo.getNext_loop());
                        manager.startBoxer();
                    }
                }
            }
        }
        // Runs on every path, even with a null result or no cached task list, so each finished
        // task moves the dialog queue on.
        this.makeMoneyView.popNextDialog("onTaskFinish lll" + nType);
    }
}
