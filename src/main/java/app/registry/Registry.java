/*
 * Keeps a shared mutable map of entries, with a volatile static field for one shared instance.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;

public final class Registry {
    public static volatile Registry instance;
    public final HashMap entries = new HashMap();

    public Registry() {
        new ArrayList();
        new ArrayList();
    }
}
