/*
 * Runnable that forwards onPaused to the dispatcher's listener when run.
 */
package san.bk;

final class NotifyPausedTask implements Runnable {
    final CallbackDispatcher handler;

    public NotifyPausedTask(final CallbackDispatcher handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // The listener is read at run time; null skips the call.
        if (CallbackDispatcher.getListener(this.handler) != null) {
            CallbackDispatcher.getListener(this.handler).onPaused();
        }
    }
}
