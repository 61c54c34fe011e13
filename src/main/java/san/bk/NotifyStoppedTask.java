/*
 * Runnable that forwards onStopped to the dispatcher's listener when run.
 */
package san.bk;

final class NotifyStoppedTask implements Runnable {
    final CallbackDispatcher handler;

    public NotifyStoppedTask(final CallbackDispatcher handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // The listener is read at run time, so a null listener means no call.
        if (CallbackDispatcher.getListener(this.handler) != null) {
            CallbackDispatcher.getListener(this.handler).onStopped();
        }
    }
}
