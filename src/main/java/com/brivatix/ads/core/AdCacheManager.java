/*
 * Process-wide singleton holding loaded ads in two indexes and tracking no-fill backoff.
 * setCachedAd writes each wrapper under its spot id and under placement id then spot id;
 * removeAdOnImpression drops it from both, and clearMadsAdCache clears Mads entries of one
 * placement. Both lookups evict wrappers that are no longer valid as they scan and consult
 * AdFilterConfig for blocked or limited networks. For backoff, setHasNoFillError stamps the time
 * and bumps a count, and hasNoFillError holds a key back for count times a base interval, capped
 * by a maximum.
 */
package com.brivatix.ads.core;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.brivatix.ads.AdInfo;
import com.brivatix.ads.base.AdWrapper;
import com.brivatix.utils.ConfigHelper;
import com.brivatix.utils.ContextHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import san.config.AdFilterConfig;
import san.log.Logger;

public class AdCacheManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AdCacheManager instance;
    /**
     * Both no-fill maps are plain HashMaps and are only touched while holding the noFillTimestamps
     * lock.
     */
    private final Map<String, Long> noFillTimestamps = new HashMap<>();
    /**
     * Counts are only ever incremented, so each further no-fill lengthens the wait until the cap
     * is reached.
     */
    private final Map<String, Integer> noFillCounts = new HashMap<>();
    /**
     * Inner maps are keyed by spot id, so one placement holds at most one wrapper per spot.
     */
    private final Map<String, Map<String, AdWrapper>> adsByPlacement = new ConcurrentHashMap<>();
    private final Map<String, AdWrapper> adsBySpot = new ConcurrentHashMap<>();

    private AdCacheManager() {
    }

    public static AdCacheManager getInstance() {
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                if (instance == null) {
                    instance = new AdCacheManager();
                }
            }
        }

        return instance;
    }

    public void clearMadsAdCache(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return;
        }

        try {
            Logger.debug("AdCache", "#clearMadsAdCache:" + placementId);
            adsBySpot.remove(placementId);
            Map<String, AdWrapper> cachedAdsMap = adsByPlacement.get(placementId);
            if (cachedAdsMap != null) {
                Iterator<AdWrapper> iterator = cachedAdsMap.values().iterator();
                while (iterator.hasNext()) {
                    AdWrapper adWrapper = iterator.next();
                    // Only wrappers flagged as Mads are removed; other networks' ads stay cached
                    // for the placement.
                    if (adWrapper.isMads()) {
                        iterator.remove();
                        Log.i("SAN.Info",placementId + ":clear one Mads cache");
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("AdCache", e);
        }
    }

    public AdWrapper getCachedAdByPlacementId(@NonNull String placementId) {
        // A blocked placement returns null without scanning or evicting anything.
        if (AdFilterConfig.isPlacementBlocked(ContextHolder.getContext(), placementId, false)) {
            return null;
        }

        Map<String, AdWrapper> cachedAdsMap = adsByPlacement.containsKey(placementId) ? adsByPlacement.get(placementId) : null;
        if (cachedAdsMap == null) {
            return null;
        }

        Iterator<AdWrapper> iterator = cachedAdsMap.values().iterator();
        AdWrapper targetAdWrapper = null;
        while (iterator.hasNext()) {
            AdWrapper adWrapper = iterator.next();
            // Invalid wrappers are evicted during the scan through the iterator, which the
            // concurrent inner map allows.
            if (!adWrapper.isValid()) {
                iterator.remove();
                continue;
            }

            // Blocked or limited networks are skipped but stay cached, so they can be returned
            // once the filter lifts.
            if (AdFilterConfig.isNetworkBlocked(ContextHolder.getContext(), placementId, adWrapper.getPlatform())
                    || AdFilterConfig.isNetworkLimited(ContextHolder.getContext(), placementId, adWrapper.getPlatform(), false)) {
                continue;
            }

            // The current pick is replaced whenever it does not win against the candidate: for A
            // then B, A stays only if A.win(B) is true.
            if ((targetAdWrapper == null) || !targetAdWrapper.win(adWrapper)) {
                targetAdWrapper = adWrapper;
            }
        }

        return targetAdWrapper;
    }

    public AdWrapper getCachedAdBySpotId(@NonNull AdInfo adInfo) {
        // Empty cache returns at once, skipping the filter lookups.
        if (adsBySpot.isEmpty()) {
            return null;
        }

        // The filter checks the requesting AdInfo's network, so a blocked network gets null even
        // when a wrapper for the spot exists.
        if (AdFilterConfig.isNetworkBlocked(ContextHolder.getContext(), adInfo.getPlacementId(), adInfo.getNetworkId())
                || AdFilterConfig.isNetworkLimited(ContextHolder.getContext(), adInfo.getPlacementId(), adInfo.getNetworkId(), false)) {
            return null;
        }

        // The sweep evicts invalid wrappers of every spot, not only the one requested.
        Iterator<AdWrapper> iterator = adsBySpot.values().iterator();
        while (iterator.hasNext()) {
            AdWrapper adWrapper = iterator.next();
            if (!adWrapper.isValid()) {
                iterator.remove();
            }
        }

        return adsBySpot.get(adInfo.getSpotId());
    }

    public boolean hasNoFillError(String placementId) {
        synchronized (noFillTimestamps) {
            if (!noFillTimestamps.containsKey(placementId)) {
                return false;
            }

            Integer countInt = noFillCounts.get(placementId);
            long count = countInt == null ? 0 : countInt;
            // Base step of 30 s, replaced by "no_fill_interval" from the "ad_loader_config" JSON;
            // unparsable config keeps the default.
            long defInterval = 30 * 1000; // 30s
            String configAsyncLoaderStr = ConfigHelper.getConfig(ContextHolder.getContext(), "ad_loader_config");
            if (!TextUtils.isEmpty(configAsyncLoaderStr)) {
                try {
                    JSONObject config = new JSONObject(configAsyncLoaderStr);
                    defInterval = config.optLong("no_fill_interval", defInterval);
                } catch (Exception e) {
                }
            }

            // Wait grows linearly with the count, e.g. 2 no-fills × 30000 gives 60000 ms, and 12 ×
            // 30000 gives 360000, which the 300000 cap below cuts to 300000.
            long noFillInterval = count * defInterval;
            long defMaxNoFillInterval = 300 * 1000; // 300s
            configAsyncLoaderStr = ConfigHelper.getConfig(ContextHolder.getContext(), "ad_loader_config");
            if (!TextUtils.isEmpty(configAsyncLoaderStr)) {
                try {
                    JSONObject config = new JSONObject(configAsyncLoaderStr);
                    defMaxNoFillInterval = config.optLong("no_fill_interval_max", defMaxNoFillInterval);
                } catch (Exception e) {
                }
            }

            long currentTime = System.currentTimeMillis();
            Long lastTimestampLong = noFillTimestamps.get(placementId);
            long lastTimestamp = lastTimestampLong == null ? 0 : lastTimestampLong;
            // Strictly greater: at exactly the wait length the key is still held back.
            boolean isElapsed = currentTime - lastTimestamp > Math.min(noFillInterval, defMaxNoFillInterval);
            if (isElapsed) {
                // Once the wait has passed the timestamp is dropped, so later calls return false
                // at the first check until the next no-fill is recorded; the count is kept.
                noFillTimestamps.remove(placementId);
            }
            return !isElapsed;
        }
    }

    public void removeAdOnImpression(@NonNull AdWrapper adWrapper) {
        String placementId = adWrapper.getPlacementId();
        String spotId = adWrapper.getSpotId();
        // Removed from both indexes so neither lookup can return an ad that was already shown.
        adsBySpot.remove(spotId);
        Map<String, AdWrapper> cachedAdsMap = adsByPlacement.get(placementId);
        if (cachedAdsMap != null) {
            // entries of a placement are keyed by spot id
            cachedAdsMap.remove(spotId);
        }
    }

    public void setCachedAd(String placementId, AdWrapper adWrapper) {
        if (TextUtils.isEmpty(placementId)) {
            return;
        }

        if (adWrapper == null) {
            return;
        }

        // A wrapper with a spot id already cached replaces the earlier one in both indexes.
        adsBySpot.put(adWrapper.getSpotId(), adWrapper);
        // The lock makes creating a placement's inner map and adding to it atomic among
        // setCachedAd callers, so two first writes cannot each install their own map.
        synchronized (adsByPlacement) {
            Map<String, AdWrapper> cachedAdsMap = adsByPlacement.get(placementId);
            if (cachedAdsMap == null) {
                cachedAdsMap = new ConcurrentHashMap<>();
                adsByPlacement.put(placementId, cachedAdsMap);
            }

            cachedAdsMap.put(adWrapper.getSpotId(), adWrapper);
        }
    }

    public void setHasNoFillError(String placementId) {
        synchronized (noFillTimestamps) {
            // Restarts the wait from now and raises the count, so the next wait is one base step
            // longer.
            noFillTimestamps.put(placementId, System.currentTimeMillis());
            Integer count = noFillCounts.get(placementId);
            count = (count == null ? 0 : count) + 1;
            noFillCounts.put(placementId, count);
        }
    }
}
