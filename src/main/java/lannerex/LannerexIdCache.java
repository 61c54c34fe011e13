/*
 * Process-wide memoized id: the first call tries LannerexIdProvider when the feature gate is on,
 * then the content provider read, and stores the result in a static field.
 */
package lannerex;

import android.text.TextUtils;

import app.AppContextHolder;
import feature.FeatureGate;

public final class LannerexIdCache {
    public static String cachedId;
    public static volatile LannerexIdProvider provider;

    public static String getCachedId() {
        String id = cachedId;
        if (id != null) {
            return id;
        }
        if (FeatureGate.isEnabled(AppContextHolder.appContext)) {
            // Double-checked lazy creation under the class lock; the volatile field makes the new
            // provider visible to other threads.
            if (provider == null) {
                synchronized (LannerexIdCache.class) {
                    if (provider == null) {
                        provider = new LannerexIdProvider();
                    }
                }
            }
            cachedId = provider.loadId();
        }
        if (TextUtils.isEmpty(cachedId)) {
            cachedId = ContentLannerexIdSource.readLannerexIdFromProvider();
        }
        // Null becomes "", so later calls take the fast path and return the empty id without
        // trying the sources again.
        if (cachedId == null) {
            cachedId = "";
        }
        return cachedId;
    }

}
