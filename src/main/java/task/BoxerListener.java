package task;

import app.task.BoxerCallback2;

/** A gift box's listener for the rounds MakeMoneyMgr starts. */
public interface BoxerListener extends BoxerCallback2 {
}
