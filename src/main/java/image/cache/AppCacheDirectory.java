/*
 * Cache location descriptor holding the application context and a fixed directory name for the
 * disk image cache.
 */
package image.cache;

import android.content.Context;

public final class AppCacheDirectory implements DiskLruCacheFactory.CacheDirectory {
    public final String directoryName;
    public final Context context;

    public AppCacheDirectory(Context context) {
        this.context = context;
        directoryName = "image_manager_disk_cache";
    }
}
