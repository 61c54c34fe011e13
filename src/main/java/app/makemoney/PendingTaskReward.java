/*
 * Holds the arguments of a task reward report so it can run later. When getToken is called through
 * TokenProvider, it passes the stored inspire type, task result and listener to the manager's
 * reportTaskReward. The coins callback is kept as that result listener.
 */
package app.makemoney;

import com.smart.makemoney.model.TaskResultInfo;
import com.smart.makemoney.ui.CoinsTwiceCallback;

import app.task.TaskResultListener;
import app.task.TokenProvider;

public final class PendingTaskReward implements TokenProvider {
    public final int inspireType;
    public final TaskResultListener listener;
    public final MakeMoneyMgr manager;
    public final TaskResultInfo taskResult;

    public PendingTaskReward(MakeMoneyMgr mgr, int inspireType, TaskResultInfo taskResultInfo, CoinsTwiceCallback coinsTwiceCallback) {
        this.manager = mgr;
        this.inspireType = inspireType;
        this.taskResult = taskResultInfo;
        this.listener = coinsTwiceCallback;
    }

    @Override
    public final void getToken() {
        this.manager.reportTaskReward(this.inspireType, this.taskResult, this.listener);
    }
}
