/*
 * A bounded map that evicts the least recently accessed entry once it holds more than mCacheSize
 * items.
 */
package com.lenovo.anyshare.imageloader;

import java.util.LinkedHashMap;
import java.util.Map;

public class LRUCache<K, V> extends LinkedHashMap<K, V> {
    public int mCacheSize;

    public LRUCache(int cacheSize) {
        super(getHashTableCapacity(cacheSize), 0.75f, true);
        this.mCacheSize = cacheSize;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > mCacheSize;
    }

    public static int getHashTableCapacity(int cacheSize) {
        // Sizes the table for the 0.75 load factor; cacheSize 100 gives ceil(133.33) + 1 = 135.
        return (int) Math.ceil(cacheSize / 0.75) + 1;
    }


}
