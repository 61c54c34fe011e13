/*
 * Runnable that forwards onStarted to the dispatcher's listener when run.
 */
package san.bk;

final class NestedActionTask implements Runnable {
    final CallbackDispatcher handler;

    public NestedActionTask(final CallbackDispatcher handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // The listener is read at run time, not at construction; null means no call.
        if (CallbackDispatcher.getListener(this.handler) != null) {
            CallbackDispatcher.getListener(this.handler).onStarted();
        }
    }
}
