package app.task;

import com.smart.makemoney.model.TaskResultInfo;

/**
 * 任务结果接口
 *
 */
public interface TaskResultListener {

    /**
     * 任务结果回调
     *
     * @param taskResultInfo 任务信息
     */
    void onResult(TaskResultInfo taskResultInfo);

    /**
     * 任务失败
     */
    void onError();
}
