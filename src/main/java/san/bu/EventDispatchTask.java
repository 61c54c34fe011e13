/*
 * Runnable that calls onEvent with its stored name and payload on each listener in the list it was
 * given.
 */
package san.bu;

import java.util.Iterator;
import java.util.List;

final class EventDispatchTask implements Runnable {
    final List listeners;
    final String eventName;
    final Object data;

    public EventDispatchTask(List list, String eventName, Object data) {
        this.listeners = list;
        this.eventName = eventName;
        this.data = data;
    }

    @Override
    public final void run() {
        // Given a copy-on-write list, this iterates a snapshot, so registrations changed during
        // the run do not affect it.
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((EventListener) iterator.next()).onEvent(this.eventName, this.data);
        }
    }
}
