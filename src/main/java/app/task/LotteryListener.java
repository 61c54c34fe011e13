package app.task;

import com.smart.makemoney.model.TaskResultInfo;

import task.LotteryCallback;

/** Told when the lucky wheel has stopped on a slot: the slot's index and the coins it gave. */
public interface LotteryListener extends LotteryCallback {

    void onFinish(int result, int level);

    @Override
    default void onResult(TaskResultInfo taskResultInfo) {
        onFinish(taskResultInfo.getDraw_index(), taskResultInfo.getPrize_amount());
    }
}
