/*
 * Runnable that calls onChange on each listener of one tag's list, in iteration order. An
 * exception from one listener is logged together with the tag and does not stop the remaining
 * listeners.
 */
package app.dynamicstatus;

import java.util.List;

import util2.Logger;

public final class ListenerNotifier implements Runnable {
    public final List<ChangeListener> listeners;
    public final Object value;
    public final String tag;

    public ListenerNotifier(List<ChangeListener> list, String str, Object obj) {
        listeners = list;
        tag = str;
        value = obj;
    }

    @Override
    public void run() {
        for (ChangeListener listener : listeners) {
            try {
                listener.onChange();
            } catch (Exception e) {
                Logger.error("ChangeListenerManager", "onListenerChange : " + tag + "   " + e.toString());
            }
        }
    }
}
