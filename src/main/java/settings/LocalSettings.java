package settings;

import app.AppContextHolder;
import util2.PrefStore;

/** Settings the user overrides on this device (country and language codes), in "local_settings". */
public final class LocalSettings {

    private LocalSettings() {
    }

    private static PrefStore store() {
        return new PrefStore(AppContextHolder.appContext, "local_settings");
    }

    public static void put(String key, String value) {
        store().putString(key, value);
    }

    /** The stored value, or "" when none is stored. */
    public static String get(String key) {
        return store().getString(key, "");
    }
}
