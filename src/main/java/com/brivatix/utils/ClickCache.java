/*
 * Keeps one boolean per string key in a process-wide singleton backed by a concurrent map, so
 * several threads can record and query keys without extra locking.
 */
package com.brivatix.utils;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

public class ClickCache {
    private static volatile ClickCache instance;
    ConcurrentHashMap<String, Boolean> cache = new ConcurrentHashMap<>();

    public static ClickCache getInstance() {
        if (instance == null) {
            synchronized (ClickCache.class) {
                if (instance == null) {
                    instance = new ClickCache();
                }
            }
        }
        return instance;
    }

    /**
     * 返回该键记录的状态，空键或未记录时为 false
     */
    public final boolean isEnabled(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (cache.containsKey(key)) {
            return cache.get(key);
        }
        return false;
    }

    /**
     * 首次记录时存为 true，之后每次都存为 false
     */
    public final void toggle(String key) {
        // putIfAbsent returns null only for the call that inserts the key. Concurrent first calls
        // therefore store true once, and every other call stores false.
        if (cache.putIfAbsent(key, true) != null) {
            cache.put(key, false);
        }
    }
}
