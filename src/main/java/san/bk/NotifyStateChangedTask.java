/*
 * Runnable that passes a state code to the listener obtained through getStateListener rather than
 * getListener.
 */
package san.bk;

final class NotifyStateChangedTask implements Runnable {
    final CallbackDispatcher handler;
    /**
     * Captured at construction and handed unchanged to onStateChanged; a null state listener drops
     * it.
     */
    final int value;

    public NotifyStateChangedTask(final CallbackDispatcher handler, final int value) {
        this.handler = handler;
        this.value = value;
    }

    @Override
    public final void run() {
        if (CallbackDispatcher.getStateListener(this.handler) != null) {
            CallbackDispatcher.getStateListener(this.handler).onStateChanged(this.value);
        }
    }
}
