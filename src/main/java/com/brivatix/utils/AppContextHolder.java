package com.brivatix.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AppContextHolder {
    private static final Map<String, Object> cache = new HashMap();
    private static volatile Context appContext = null;

    public static Context getAppContext() {
        return appContext;
    }

    public static void put(String str, Object obj) {
        synchronized (cache) {
            AppContextHolder.cache.put(str, obj);
        }
    }

    public static Object get(String str) {
        san.checks.AdError.checkNotNull((Object) str);
        Object obj;
        synchronized (cache) {
            obj = AppContextHolder.cache.get(str);
        }
        return obj;
    }

    public static Object remove(String str) {
        san.checks.AdError.checkNotNull((Object) str);
        Object remove;
        synchronized (cache) {
            remove = AppContextHolder.cache.remove(str);
        }
        return remove;
    }

    public static void init(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
    }
}
