package task;

import com.smart.makemoney.model.TaskResultInfo;

/** The double-coins dialog's outcome: doubled (onResult) or closed without (onFinish). */
public interface TaskFinishCallback {

    void onResult(TaskResultInfo taskResultInfo, int type);

    void onFinish(int type, TaskResultInfo taskResultInfo);
}
