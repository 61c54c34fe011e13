/*
 * Runnable that forwards onResumed to the dispatcher's listener when run.
 */
package san.bk;

final class NotifyResumedTask implements Runnable {
    final CallbackDispatcher handler;

    public NotifyResumedTask(final CallbackDispatcher handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // The listener is looked up at run time, so a null listener means nothing is called.
        if (CallbackDispatcher.getListener(this.handler) != null) {
            CallbackDispatcher.getListener(this.handler).onResumed();
        }
    }
}
