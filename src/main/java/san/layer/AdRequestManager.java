/*
 * Resolves a position id into an AdRequestInfo, caching non-transient results in a concurrent map.
 * It looks first in the cache, then at the first "layer_config" entry whose pos_id matches, and
 * otherwise builds a default entry. The singleton's constructor starts a background HandlerThread
 * that others fetch through getHandlerThread. A "start_load" stat is tracked at most once per
 * minute across all lookups.
 */
package san.layer;

import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.brivatix.ads.AdFormat;
import com.brivatix.ads.AdInfo;
import com.brivatix.utils.ContextHolder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdRequestManager {
    private static volatile AdRequestManager sInstance;
    /**
     * Assigned in the constructor, so getHandlerThread returns null before the first getInstance
     * call.
     */
    private static HandlerThread sLoaderHandlerThread;
    
    private final Map<String, AdRequestInfo> mRequestCache = new ConcurrentHashMap<>();
    private long mLastReportTime = 0;

    private AdRequestManager() {
        try {
            sLoaderHandlerThread = new HandlerThread("LayerAdLoader.BgHandlerThread");
            sLoaderHandlerThread.start();
        } catch (Throwable e) {}
    }

    public static HandlerThread getHandlerThread() {
        return sLoaderHandlerThread;
    }

    /**
     * Double-checked locking on the volatile field creates the instance only once, even with
     * concurrent callers.
     */
    public static AdRequestManager getInstance() {
        if (sInstance == null) {
            synchronized (AdRequestManager.class) {
                if (sInstance == null) {
                     sInstance = new AdRequestManager();
                }
            }
        }
        return sInstance;
    }

    @Nullable
    public final AdRequestInfo getOrCreate(String posId, AdFormat adFormat) {
        AdRequestInfo ret = null;
        if (mRequestCache.containsKey(posId)) {
            ret = mRequestCache.get(posId);
        } else {
            String rawConfig = com.brivatix.utils.CloudConfigHelper.getConfig(ContextHolder.getContext(), "layer_config");

            try {
                JSONArray configList = new JSONArray(rawConfig);
                for (int i = 0; i < configList.length(); i++) {
                    JSONObject posConfig = configList.getJSONObject(i);
                    if (TextUtils.equals(posId, posConfig.optString("pos_id"))) {
                        ret = new AdRequestInfo(adFormat, posConfig);
                        // Only the first matching entry is considered.
                        if (!ret.isValid()) {
                            ret = null;
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                ret = null;
            }

            if (ret == null) {
                // For a non-numeric id, Integer.valueOf throws, and the entry is returned with no
                // ads added.
                ret = new AdRequestInfo(posId, adFormat);
                try {
                    // Numeric position ids get a direct Mads ad entry.
                    Integer.valueOf(posId);
                    AdInfo adInfo = new AdInfo(posId, posId, ret.getAdSize());
                    adInfo.setAdFormat(adFormat);
                    adInfo.setNetworkId("Mads");
                    ret.addAdInfo(adInfo);
                } catch (Exception e) {}
            }

            // Transient entries are not cached, so every call for that id builds them again from
            // config.
            if (!ret.isTransient()) {
                mRequestCache.put(posId, ret);
            }
        }

        // Report a load start at most once per minute.
        if (System.currentTimeMillis() - mLastReportTime >= 60000) {
            mLastReportTime = System.currentTimeMillis();
            san.stats.StatsTracker.getInstance().track("start_load");
        }
        
        return ret;
    }

    /**
     * After removal, the next getOrCreate for this id reads the config again.
     */
    public final void removeRequest(String posId) {
        mRequestCache.remove(posId);
    }
}
