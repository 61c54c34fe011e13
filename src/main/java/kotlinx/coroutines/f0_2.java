package kotlinx.coroutines;

import android.util.LruCache;

/** A small least-recently-used cache (UriRouter keeps one). */
public final class f0_2 extends LruCache<Object, Object> {
    public f0_2(int maxSize) {
        super(maxSize);
    }
}
