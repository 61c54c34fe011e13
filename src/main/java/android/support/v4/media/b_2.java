package android.support.v4.media;

import android.util.Log;

import java.util.HashMap;

/**
 * Small string, log and map helpers the code calls by these short names (CommonHelpers holds the
 * same helpers under readable names).
 */
public final class b_2 {
    private b_2() {
    }

    /** Logs a + b at debug level under tag. */
    public static void w(String a, String b, String tag) {
        Log.d(tag, a + b);
    }

    /** Appends s to the builder and logs all it holds at debug level under tag. */
    public static void C(StringBuilder sb, String s, String tag) {
        sb.append(s);
        Log.d(tag, sb.toString());
    }

    public static StringBuilder o(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder p(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder q(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static String j(String a, String b, String c) {
        return a + b + c;
    }

    /** A map holding one pair. */
    public static HashMap<String, String> r(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
