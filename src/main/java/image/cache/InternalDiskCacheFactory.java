/*
 * Disk-cache factory built on an AppCacheDirectory for the given context, keeping the inherited
 * size limit.
 */
package image.cache;

import android.content.Context;

public final class InternalDiskCacheFactory extends DiskLruCacheFactory {
    public InternalDiskCacheFactory(
            Context context
    ) {
        super(new AppCacheDirectory(context));
    }
}
