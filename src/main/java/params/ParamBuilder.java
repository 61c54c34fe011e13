/*
 * Static helpers that make a fresh HashMap from alternating keys and values; build delegates to
 * mapOf.
 */
package params;

import java.util.HashMap;

/** Builds an event's parameter map from alternating keys and values. */
public final class ParamBuilder {

    private ParamBuilder() {
    }

    public static HashMap<String, String> mapOf(String... keysAndValues) {
        HashMap<String, String> map = new HashMap<>();
        // The i + 1 bound drops an unpaired last key, so ("a","1","b") gives {a=1}; a repeated key
        // overwrites its earlier value.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static HashMap<String, String> build(String... keysAndValues) {
        return mapOf(keysAndValues);
    }
}
