/*
 * Runnable that forwards onCompleted to the dispatcher's listener when run.
 */
package san.bk;

final class NotifyCompletedTask implements Runnable {
    final CallbackDispatcher handler;

    public NotifyCompletedTask(final CallbackDispatcher handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // The listener is looked up when the task runs, so a null listener simply skips the call.
        if (CallbackDispatcher.getListener(this.handler) != null) {
            CallbackDispatcher.getListener(this.handler).onCompleted();
        }
    }
}
