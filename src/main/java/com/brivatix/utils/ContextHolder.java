/*
 * Keeps one application context and a string-keyed object map in static fields for the whole
 * process. setContext always replaces the context with the given one's application context, while
 * init sets it only the first time; both ignore null. put, get and remove all lock on the map
 * itself, so entries written on one thread are seen on others, and setCurrentAd only forwards to
 * put.
 */
package com.brivatix.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** The app context and a process-wide object store of the ad SDK. */
public final class ContextHolder {
    private static final Map<String, Object> cache = new HashMap();
    /**
     * Volatile so a context set on one thread is seen by readers elsewhere without a lock;
     * getAppContext and getContext both return it, null until setContext or init runs.
     */
    private static volatile Context appContext = null;

    public static Context getAppContext() {
        return appContext;
    }

    public static Context getContext() {
        return appContext;
    }

    public static void setContext(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static void setCurrentAd(String str, Object obj) {
        put(str, obj);
    }

    public static void put(String str, Object obj) {
        synchronized (cache) {
            ContextHolder.cache.put(str, obj);
        }
    }

    public static Object get(String str) {
        san.checks.AdError.checkNotNull((Object) str);
        Object obj;
        synchronized (cache) {
            obj = ContextHolder.cache.get(str);
        }
        return obj;
    }

    public static Object remove(String str) {
        san.checks.AdError.checkNotNull((Object) str);
        Object remove;
        synchronized (cache) {
            remove = ContextHolder.cache.remove(str);
        }
        return remove;
    }

    public static void init(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
    }
}
