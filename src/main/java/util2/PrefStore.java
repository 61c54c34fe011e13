/*
 * Wraps one SharedPreferences file, opened when the instance is made. The getters read with a
 * default, which is an empty string, false or 0 when none is passed. Every write opens an editor
 * and applies it.
 */
package util2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences under one file name ("Settings" when none is given). putInt and putLong are
 * called both ways round in the app, so both orders are kept: (value, key) and (key, value).
 */
public class PrefStore {

    /**
     * Held for the instance's life; each PrefStore names its own file, so two stores with
     * different names share no keys.
     */
    private final SharedPreferences prefs;

    public PrefStore(Context context) {
        this(context, "Settings");
    }

    public PrefStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * An absent key gives ""; a key stored with another type makes SharedPreferences throw
     * ClassCastException.
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates memory before it returns and writes the file later, so a get straight
        // after sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(int value, String key) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(long value, String key) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /**
     * True for any stored key, even one that holds "" or 0.
     */
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    /**
     * Removes every key in this file only.
     */
    public void clear() {
        prefs.edit().clear().apply();
    }
}
