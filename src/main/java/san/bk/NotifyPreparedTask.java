/*
 * Runnable that forwards onPrepared to the dispatcher's listener when run.
 */
package san.bk;

final class NotifyPreparedTask implements Runnable {
    final CallbackDispatcher handler;

    public NotifyPreparedTask(final CallbackDispatcher handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // The listener is fetched when the task runs, not when it is built; null skips it.
        if (CallbackDispatcher.getListener(this.handler) != null) {
            CallbackDispatcher.getListener(this.handler).onPrepared();
        }
    }
}
