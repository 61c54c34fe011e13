package com.brivatix.utils;

import android.content.Context;

/**
 * The two debug output switches that the debug broadcast's level turns on and off: primary (the
 * SDK's debug log) and secondary (its verbose traces). Kept in the "puppy" settings.
 */
public final class LevelSwitch {

    private LevelSwitch() {
    }

    public static void setPrimaryEnabled(Context context, boolean enabled) {
        new SettingsStore(context, "puppy").setBoolean("level_primary", enabled);
    }

    public static void setSecondaryEnabled(Context context, boolean enabled) {
        new SettingsStore(context, "puppy").setBoolean("level_secondary", enabled);
    }

    public static boolean isPrimaryEnabled(Context context) {
        return new SettingsStore(context, "puppy").getBoolean("level_primary", false);
    }

    public static boolean isSecondaryEnabled(Context context) {
        return new SettingsStore(context, "puppy").getBoolean("level_secondary", false);
    }
}
