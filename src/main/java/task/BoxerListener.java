package task;

import app.task.BoxerStartCallback;

/** A gift box's listener for the rounds MakeMoneyMgr starts. */
public interface BoxerListener extends BoxerStartCallback {
}
