/*
 * Holds a cache directory and a byte limit of 262,144,000, computed in int arithmetic that stays
 * below the int maximum.
 */
package image.cache;

public class DiskLruCacheFactory implements DiskCache.Factory {

    public interface CacheDirectory {
    }

    public final long diskCacheSize;
    public final CacheDirectory cacheDirectory;

    public DiskLruCacheFactory(AppCacheDirectory cacheDirectory) {
        // 250 MB
        diskCacheSize = 250 * 1024 * 1024;
        this.cacheDirectory = cacheDirectory;
    }
}
