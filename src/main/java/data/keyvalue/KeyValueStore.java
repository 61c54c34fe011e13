/*
 * Holds a value map and a per-key timestamp map, plus a static helper that passes prefix, "_" and
 * suffix together to form one key.
 */
package data.keyvalue;

import android.support.v4.media.b_2;

import java.util.HashMap;

public final class KeyValueStore {
    public final HashMap<String, Object> values = new HashMap<>();
    public final HashMap<String, Long> timestamps = new HashMap<>();

    public static String joinKey(String prefix, String suffix) {
        return b_2.j(prefix, "_", suffix);
    }
}
