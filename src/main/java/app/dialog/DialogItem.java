package app.dialog;

import com.smart.makemoney.model.TaskResultInfo;

/** A dialog waiting in MakeMoneyView's queues: its kind (1 coins-twice, 2 lottery, 3 rain), task type and result. */
public final class DialogItem {
    public final int type;
    public final int taskType;
    public final TaskResultInfo info;

    public DialogItem(int type, int taskType, TaskResultInfo info) {
        this.type = type;
        this.taskType = taskType;
        this.info = info;
    }
}
