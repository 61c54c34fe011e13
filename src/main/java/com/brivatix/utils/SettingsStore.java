/*
 * Wraps one private SharedPreferences file chosen by name. Every write goes through
 * edit().apply(), so the value is readable at once and reaches disk in the background, and each
 * set method only forwards to its put method.
 */
package com.brivatix.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** A named SharedPreferences file of the SDK ("Settings", "puppy", "ad_gdpr" ...). */
public class SettingsStore {

    private final SharedPreferences prefs;

    public SettingsStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void setString(String key, String value) {
        putString(key, value);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void setInt(String key, int value) {
        putInt(key, value);
    }

    /** A long stored as a string (as putString writes it) reads too. */
    public long getLong(String key, long defaultValue) {
        // getAll is read instead of prefs.getLong, which would throw ClassCastException on a value
        // stored as a String; here "42" parses to 42 and "abc" gives the default.
        Object value = prefs.getAll().get(key);
        if (value instanceof Long) {
            return (Long) value;
        }
        if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        // A missing key and any other stored type, such as the Integer that putInt writes, both
        // give the default.
        return defaultValue;
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void setLong(String key, long value) {
        putLong(key, value);
    }
}
