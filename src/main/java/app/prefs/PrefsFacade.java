/*
 * Lazily creates one PrefsImpl in the volatile instance field through getStore, and each static
 * getter calls getStore only for that side effect, then returns its default while ignoring the
 * context and key.
 */
package app.prefs;

import android.content.Context;

public final class PrefsFacade {
    public static volatile PrefsImpl instance;

    public static PrefsStore getStore() {
        if (instance == null) {
            instance = new PrefsImpl();
        }
        return instance;
    }

    public interface PrefsStore {
    }

    public static final class PrefsImpl implements PrefsStore {
    }

    // The store holds no values, so every getter returns its default.
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        getStore();
        return defValue;
    }

    public static int getInt(Context context, String key, int defValue) {
        getStore();
        return defValue;
    }

    public static long getLong(Context context, String key, long defValue) {
        getStore();
        return defValue;
    }

    /**
     * This getter has no default parameter, so it returns an empty string for every key.
     */
    public static String getString(Context context, String key) {
        getStore();
        return "";
    }
}
