/*
 * Holds two fixed values: either a message string and its params map, or an empty string list
 * paired with a bare Object.
 */
package util.pair;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;

public final class ValueHolder {
    public final Serializable first;
    public final Object second;

    public ValueHolder(final String msg, final HashMap params) {
        first = msg;
        second = params;
    }

    public ValueHolder() {
        first = new LinkedList<String>();
        second = new Object();
    }
}
