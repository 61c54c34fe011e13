package task;

import com.smart.makemoney.model.TaskResultInfo;

/** Told the result of a lucky-wheel draw once the wheel stops. */
public interface LotteryCallback {

    void onResult(TaskResultInfo taskResultInfo);
}
