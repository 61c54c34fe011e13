/*
 * Treats every pair of listeners as equal, so a stable sort leaves their order unchanged.
 */
package ad.dispatch;

import java.util.Comparator;

import listener.EventListener;

public final class NoOpComparator implements Comparator<EventListener> {
    @Override
    public final int compare(EventListener item1, EventListener item2) {
        // Calling getClass() makes a null argument throw NullPointerException.
        item1.getClass();
        item2.getClass();
        return 0;
    }
}
