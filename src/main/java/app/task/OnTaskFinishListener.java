package app.task;

import com.smart.makemoney.model.TaskResultInfo;

import task.TaskFinishCallback;

/** Finishes a task of the given type with its result; a dialog closed without doubling finishes it as it is. */
public interface OnTaskFinishListener extends TaskFinishCallback {

    void onTaskFinish(int type, TaskResultInfo taskResultInfo);

    @Override
    default void onFinish(int type, TaskResultInfo taskResultInfo) {
        onTaskFinish(type, taskResultInfo);
    }
}
