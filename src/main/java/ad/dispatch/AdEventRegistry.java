/*
 * Keeps a map from each event class to its own set of listeners, plus a list of pending items that
 * starts as null. A static helper writes the simple class names of a listener list to the debug
 * log.
 */
package ad.dispatch;

import androidx.collection.ArraySet;

import com.google.common.collect.i1_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import debug.DebugConfig;
import event.Event;
import listener.EventListener;

public final class AdEventRegistry {
    public ArrayList pendingItems;
    public final HashMap<Class<? extends Event>, ArraySet<EventListener>> listenersByType;

    public AdEventRegistry() {
        this.pendingItems = null;
        this.listenersByType = new HashMap<>();
    }

    // Logs the simple class names of the given listeners when debug logging is on
    public static void logItemList(String prefix, ArrayList list) {
        // An empty list produces no output. Every element is cast to EventListener, so any other
        // element type throws ClassCastException.
        if (DebugConfig.getInstance().loggingEnabled && list.size() > 0) {
            StringBuilder builder = android.support.v4.media.b_2.p(prefix, ":[ ");
            Iterator it = list.iterator();
            while (it.hasNext()) {
                builder.append(((EventListener) it.next()).getClass().getSimpleName());
                builder.append(" ");
            }
            i1_2.A0(builder.append("]").toString());
        }
    }
}
