/*
 * Size-bounded memory cache of resources keyed by cache keys, where each entry weighs its reported
 * size. Evicted non-null values go to the optional listener, and trimMemory shrinks the cache
 * according to Android memory-trim levels.
 */
package image.cache;

import android.content.ComponentCallbacks2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.k_2;
import com.bumptech.glide.load.engine.t_2;

import key.Charsets;
import util.MemoryCache;

public final class LruResourceCache extends MemoryCache<Charsets, t_2> implements ResourceCache {
    public ResourceCache.RemovalListener listener;

    public LruResourceCache(long size) {
        super(size);
    }

    @Override
    public int getItemSize(@Nullable t_2 item) {
        // A null entry counts as 1 so it still uses capacity.
        return item == null ? 1 : item.getSize();
    }

    @Override
    public void onItemEvicted(@NonNull Charsets key, @Nullable t_2 oldValue) {
        if (listener != null && oldValue != null) {
            ((k_2) listener).e.a(oldValue, true);
        }
    }

    public void trimMemory(int level) {
        // Clear everything in the background; halve when the UI is hidden or memory is critical.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            trimToSize(0L);
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
                || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            long maxSize;
            synchronized (this) {
                maxSize = this.maxSize;
            }
            // For example a 100 MB limit is trimmed to 50 MB; the limit itself is read under the
            // cache's lock.
            trimToSize(maxSize / 2L);
        }
    }
}
