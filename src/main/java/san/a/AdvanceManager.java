/*
 * Keeps a local store of ads in line with the remote "ad_advance_info" config. It purges ads that
 * the config marks as abandoned, preloads placement ids in batches, and periodically refreshes and
 * tracks stored ads. processAbandonedAds runs on a background task: it deletes matches from
 * AdStore and folds each deletion into one JSON summary through addRemoveAd, then reports that
 * summary. preload picks cache or offline mode, passes network, interval and FrequencyControl
 * gates, maps ids to a load source, splits them into batches and hands them to a PreloadTask. It
 * also calls reportAdResources before its frequency gates, so resource tracking is attempted on
 * every preload that has network and passes the interval check.
 */
package san.a;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.media.b_2;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.brivatix.ads.Task;
import com.brivatix.ads.TaskHelper;
import com.brivatix.utils.AdDataHelper;
import com.brivatix.utils.ConfigUtils;
import com.brivatix.utils.ContextHolder;
import com.brivatix.utils.IdTypeMap;
import com.brivatix.utils.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import san.log.Logger;
import san.av.AdTracker;
import san.ay.AdvanceSettings;
import san.bh.AdStore;
import san.bp.AdData;
import san.bp.LoadSource;
import san.bp.PreloadType;
import san.d.DecodeState;
import san.f.AdvanceStats;
import san.h.ResourceConfig;
import san.k.AdChecker;
import san.l.EventReporter;
import san.o.Stats;
import san.q.FrequencyControl;

public final class AdvanceManager {
    /**
     * Wall-clock milliseconds of the last preload that produced ids; zero means none yet, which
     * makes preload skip its interval check entirely.
     */
    private static long lastPreloadTime = 0;
    /**
     * Subtracted from every character in decode after the offset is added; because it is public
     * and mutable, changing it shifts every decoded result.
     */
    public static int decodeShift = 17;
    // Rolling counters whose parity selects between branches.
    private static int tick = 1;
    private static int sequence;

    /**
     * Appends id to the semicolon-separated list stored under "del_" plus type, creating the
     * object when null, and returns that same object so callers can start from null and keep
     * reassigning. Example: "del_2" holding "a1" plus id "b7" becomes "a1;b7". If the put fails it
     * logs and returns null, so the caller's next call starts a fresh object and earlier entries
     * are dropped. Callers use type 1 for placements, 2 for ad ids, 3 for creatives, 4 for
     * delete-all and 5 for the time cutoff.
     */
    public static JSONObject addRemoveAd(JSONObject jsonObject, int type, String id) {
        int step = sequence + 17;
        tick = step % 128;
        if (step % 2 != 0) {
            try {
                if (jsonObject == null) {
                    jsonObject = new JSONObject();
                    int step2 = sequence + 123;
                    tick = step2 % 128;
                    int parity2 = step2 % 2;
                }
                // One key per type keeps each kind of removal in its own list inside the summary.
                String key = "del_" + type;
                String existing = jsonObject.optString(key, "");
                String merged;
                // An empty or missing entry takes the id alone, so the list never starts with a
                // separator.
                if (!TextUtils.isEmpty(existing)) {
                    merged = existing + ";" + id;
                } else {
                    merged = id;
                }
                jsonObject.put(key, merged);
            } catch (Exception e) {
                b_2.t(e, new StringBuilder("#addRemoveAd: "), "Advance.Manager");
                return null;
            }
            int step3 = tick + 87;
            sequence = step3 % 128;
            int parity3 = step3 % 2;
            return jsonObject;
        }
        throw null;
    }

    /**
     * Schedules the cleanup on TaskHelper and returns without waiting. Any exception escaping the
     * task reports status "0" with the exception message; a run that deleted something reports "1"
     * with the summary JSON. Each abandon setting is read by fetching and parsing the config
     * again, so a malformed config simply yields empty lists for that step.
     */
    public static void processAbandonedAds() {
        TaskHelper.getInstance().run(new Task() {
            @Override
            public final void execute() {
                try {
                    JSONObject removed = null;
                    ArrayList<String> placementIds = new ArrayList<>();
                    // Parse errors are swallowed, so a bad or missing config means no placement
                    // deletions instead of aborting the whole task.
                    String placementConfig = ConfigUtils.getConfig(ContextHolder.getContext(), "ad_advance_info");
                    if (!TextUtils.isEmpty(placementConfig)) {
                        try {
                            JSONObject placementJson = new JSONObject(placementConfig);
                            if (placementJson.has("abandon_placementIds")) {
                                JSONArray placementArray = placementJson.getJSONArray("abandon_placementIds");
                                for (int i = 0; i < placementArray.length(); i++) {
                                    placementIds.add(placementArray.getString(i));
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    Iterator<String> placementIterator = placementIds.iterator();
                    while (placementIterator.hasNext()) {
                        String placementId = placementIterator.next();
                        // Only deletions that removed at least one row are added to the summary,
                        // so ids already gone leave no trace in the report.
                        if (AdStore.getInstance().deleteByPlacementId(placementId) > 0) {
                            removed = AdvanceManager.addRemoveAd(removed, 1, "" + placementId);
                        }
                    }
                    ArrayList<String> adIds = new ArrayList<>();
                    String adIdConfig = ConfigUtils.getConfig(ContextHolder.getContext(), "ad_advance_info");
                    if (!TextUtils.isEmpty(adIdConfig)) {
                        try {
                            JSONObject adIdJson = new JSONObject(adIdConfig);
                            if (adIdJson.has("abandon_adIds")) {
                                JSONArray adIdArray = adIdJson.getJSONArray("abandon_adIds");
                                for (int i = 0; i < adIdArray.length(); i++) {
                                    adIds.add(adIdArray.getString(i));
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    Iterator<String> adIdIterator = adIds.iterator();
                    while (adIdIterator.hasNext()) {
                        String adId = adIdIterator.next();
                        if (AdStore.getInstance().deleteByAdId(adId) > 0) {
                            removed = AdvanceManager.addRemoveAd(removed, 2, "" + adId);
                        }
                    }
                    // The full ad id list goes to removeAdIds as well, including ids whose row
                    // delete above returned zero.
                    AdStore.getInstance().removeAdIds(adIds);
                    ArrayList<String> creativeIds = new ArrayList<>();
                    String creativeConfig = ConfigUtils.getConfig(ContextHolder.getContext(), "ad_advance_info");
                    if (!TextUtils.isEmpty(creativeConfig)) {
                        try {
                            JSONObject creativeJson = new JSONObject(creativeConfig);
                            if (creativeJson.has("abandon_cids")) {
                                JSONArray creativeArray = creativeJson.getJSONArray("abandon_cids");
                                for (int i = 0; i < creativeArray.length(); i++) {
                                    creativeIds.add(creativeArray.getString(i));
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    Iterator<String> creativeIterator = creativeIds.iterator();
                    while (creativeIterator.hasNext()) {
                        String creativeId = creativeIterator.next();
                        if (AdStore.getInstance().deleteByCreativeId(creativeId) > 0) {
                            removed = AdvanceManager.addRemoveAd(removed, 3, "" + creativeId);
                        }
                    }
                    // Defaults to false when the key is absent or the config does not parse.
                    String deleteAllConfig = ConfigUtils.getConfig(ContextHolder.getContext(), "ad_advance_info");
                    boolean deleteAll = false;
                    if (!TextUtils.isEmpty(deleteAllConfig)) {
                        try {
                            deleteAll = new JSONObject(deleteAllConfig).optBoolean("abandon_del_all", false);
                        } catch (Exception ignored) {
                        }
                    }
                    // Zero, the default, disables the time-cutoff purge below.
                    String startTimeConfig = ConfigUtils.getConfig(ContextHolder.getContext(), "ad_advance_info");
                    long startTime = 0;
                    if (!TextUtils.isEmpty(startTimeConfig)) {
                        try {
                            startTime = new JSONObject(startTimeConfig).optLong("abandon_start_time", 0L);
                        } catch (Exception ignored) {
                        }
                    }
                    // Two purge modes. With abandon_del_all every stored ad is deleted and
                    // recorded as type 4. Otherwise a non-zero start time that is already in the
                    // past deletes ads loaded at or before it, recorded as type 5. A start time in
                    // the future deletes nothing.
                    if (deleteAll || (startTime != 0 && startTime <= System.currentTimeMillis())) {
                        List<AdData> allAds = AdStore.getInstance().getAllAds();
                        for (AdData ad : allAds) {
                            // Example with start time 1000: an ad with timestamp 900 gives 1000 <
                            // 900 false, so it is deleted; timestamp 1200 gives true, so it is
                            // kept.
                            boolean skip = !deleteAll && startTime < ad.getLoadInfo().getTimestamp();
                            if (!skip && AdStore.getInstance().deleteByAdId(ad.getAdId()) > 0) {
                                removed = AdvanceManager.addRemoveAd(removed, deleteAll ? 4 : 5, ad.getAdId() + "");
                            }
                        }
                    }
                    PrefsHelper prefsHelper = new PrefsHelper(ContextHolder.getContext(), "advance_setting");
                    boolean savedCacheEnabled = prefsHelper.getBoolean("enable_ad_cache", false);
                    boolean cacheEnabled = AdvanceSettings.isCacheAdEnabled(ContextHolder.getContext());
                    // XOR is true only when the stored flag and the current setting differ, so the
                    // store is toggled, and emptied when caching is turned off, once per change
                    // rather than on every run.
                    if (savedCacheEnabled ^ cacheEnabled) {
                        // The new value is saved as its string form, which is what the next run
                        // compares against.
                        prefsHelper.putString("enable_ad_cache", cacheEnabled + "");
                        AdStore.getInstance().setCacheDisabled(!cacheEnabled);
                        if (!cacheEnabled) {
                            AdStore.getInstance().clearCache();
                        }
                    }
                    // Nothing is reported when no deletion happened, since removed stays null.
                    if (removed != null) {
                        AdvanceStats.reportAbandon(ContextHolder.getContext(), "1", removed.toString());
                    }
                } catch (Exception e) {
                    AdvanceStats.reportAbandon(ContextHolder.getContext(), "0", e.getMessage());
                }
            }
        });
        int step = sequence + 43;
        tick = step % 128;
        if (step % 2 != 0) {
            return;
        }
        throw null;
    }

    // Decodes an obfuscated string into out[0].
    private static void decode(int length, int offset, String encoded, boolean reverse, int rotation, Object[] out) {
        String result;
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The loop index and current character live in static DecodeState fields, so the lock
        // keeps concurrent decodes from overwriting each other's counters.
        synchronized (DecodeState.lock) {
            char[] decoded = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                DecodeState.current = chars[DecodeState.index];
                decoded[DecodeState.index] = (char) (DecodeState.current + offset);
                decoded[DecodeState.index] = (char) (decoded[DecodeState.index] - decodeShift);
                DecodeState.index++;
            }
            // Left rotation. Example with length 5 and rotation 2: "abcde" copies its first two
            // characters to the end and the last three to the front, giving "cdeab".
            if (rotation > 0) {
                DecodeState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - DecodeState.rotation, DecodeState.rotation);
                System.arraycopy(copy, DecodeState.rotation, decoded, 0, length - DecodeState.rotation);
            }
            // Reversal is applied after the rotation, so the order of these two steps changes the
            // output.
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    reversed[DecodeState.index] = decoded[(length - DecodeState.index) - 1];
                    DecodeState.index++;
                }
                result = new String(reversed);
            } else {
                result = new String(decoded);
            }
            out[0] = result;
        }
    }

    /**
     * Runs a preload pass; force skips the interval check and both frequency windows, but not the
     * network check. trigger selects push-specific success windows when it equals "PushWakeup" and
     * is passed through to every preload report.
     */
    public static void preload(final String trigger, boolean force) {
        PreloadType preloadType;
        List<String> cacheIds;
        List<String> offlineIds;
        // Cache mode and offline mode use separate config keys and FrequencyControl names. The
        // mode's value is also used as the batch-size config key and is passed to PreloadTask.
        boolean cacheAdEnabled = AdvanceSettings.isCacheAdEnabled(ContextHolder.getContext());
        if (cacheAdEnabled) {
            int step = sequence + 13;
            tick = step % 128;
            int parity = step % 2;
            preloadType = PreloadType.CACHEAD;
        } else {
            preloadType = PreloadType.ADVANCE;
        }
        int value = preloadType.getValue();
        boolean connected = ConfigUtils.isNetworkConnected(ContextHolder.getContext());
        String prefix = "";
        // Without network only a "network" report is sent; lastPreloadTime is left unchanged, so
        // the next call is not throttled.
        if (!connected) {
            AdvanceStats.reportPreload(ContextHolder.getContext(), "network", "", PreloadType.CACHEAD.getValue(), trigger);
            return;
        }
        // Interval gate using config_update_interval, which defaults to 60000 ms. Math.abs keeps a
        // clock moved backwards from blocking preloads indefinitely. Example: a preload 30 s after
        // the last one, with the default interval, gives 30000 < 60000 and is rejected.
        if (!force && lastPreloadTime != 0) {
            long elapsed = Math.abs(System.currentTimeMillis() - lastPreloadTime);
            String intervalConfig = ConfigUtils.getConfig(ContextHolder.getContext(), "ad_advance_info");
            long interval;
            try {
                interval = new JSONObject(intervalConfig).optLong("config_update_interval", 60000L);
            } catch (Exception e) {
                Logger.error("AdvanceConfig", e);
                interval = 60000L;
            }
            if (elapsed < interval) {
                AdvanceStats.reportPreload(ContextHolder.getContext(), "preload too frequency", "", value, trigger);
                return;
            }
        }
        // Called before the frequency gates below, so resource tracking runs even when those gates
        // yield no ids.
        reportAdResources(false);
        // The default failure window is 43200000 ms, which is 12 hours; each mode may override it
        // from config.
        long failDelta = 43200000L;
        // Offline mode takes its success window from succ_offline_delta, or from
        // succ_offlinepush_delta when triggered by PushWakeup. Both default to 12 hours.
        if (!cacheAdEnabled) {
            Context context = ContextHolder.getContext();
            String successConfig = ConfigUtils.getConfig(context, "ad_advance_info");
            long successDelta = 43200000L;
            if (!TextUtils.isEmpty(successConfig)) {
                try {
                    JSONObject successJson = new JSONObject(successConfig);
                    if (successJson.has("succ_offline_delta")) {
                        int step = sequence + 109;
                        tick = step % 128;
                        int parity = step % 2;
                        successDelta = successJson.getLong("succ_offline_delta");
                    }
                } catch (Exception e) {
                    Logger.error("AdvanceConfig", e);
                }
            }
            if (trigger != null) {
                int step = tick + 75;
                sequence = step % 128;
                boolean pushWakeup = trigger.equals("PushWakeup");
                if (step % 2 != 0) {
                    int crash = 50 / 0;
                }
                // For a push trigger the window is first reset to 12 hours, so a value from
                // succ_offline_delta does not carry over when the push key is missing.
                if (pushWakeup) {
                    String pushConfig = ConfigUtils.getConfig(context, "ad_advance_info");
                    successDelta = 43200000L;
                    if (!TextUtils.isEmpty(pushConfig)) {
                        try {
                            JSONObject pushJson = new JSONObject(pushConfig);
                            if (pushJson.has("succ_offlinepush_delta")) {
                                successDelta = pushJson.getLong("succ_offlinepush_delta");
                            }
                        } catch (Exception e) {
                            Logger.error("AdvanceConfig", e);
                        }
                    }
                }
            }
            String failConfig = ConfigUtils.getConfig(context, "ad_advance_info");
            if (!TextUtils.isEmpty(failConfig)) {
                try {
                    JSONObject failJson = new JSONObject(failConfig);
                    if (failJson.has("fail_offline_delta")) {
                        failDelta = failJson.getLong("fail_offline_delta");
                    }
                } catch (Exception e) {
                    Logger.error("AdvanceConfig", e);
                }
            }
            // The window is tracked under "AD_ADVANCE_OFFLINE". Success is recorded as soon as the
            // ids are fetched, before any ad loads, so the success window starts from this point
            // whatever the load outcome.
            FrequencyControl control = FrequencyControl.get(context, "AD_ADVANCE_OFFLINE", successDelta, failDelta);
            if (control.shouldRun() || force) {
                offlineIds = AdvanceSettings.getPreloadIds();
                offlineIds.size();
                control.recordResult(true);
            } else {
                offlineIds = null;
            }
            // Exactly one of the two id lists can be non-null after this branch, which the report
            // detail below relies on.
            cacheIds = null;
        } else {
            // Cache mode mirrors the offline branch with succ_cachead_delta,
            // succ_precachepush_delta and fail_cachead_delta under the "AD_ADVANCE_PRE_CACHE"
            // control.
            Context context = ContextHolder.getContext();
            String successConfig = ConfigUtils.getConfig(context, "ad_advance_info");
            long successDelta = 43200000L;
            if (!TextUtils.isEmpty(successConfig)) {
                try {
                    JSONObject successJson = new JSONObject(successConfig);
                    if (successJson.has("succ_cachead_delta")) {
                        successDelta = successJson.getLong("succ_cachead_delta");
                    }
                } catch (Exception ignored) {
                }
            }
            if (trigger != null) {
                int step = sequence + 67;
                tick = step % 128;
                if (step % 2 == 0) {
                    trigger.equals("PushWakeup");
                    throw null;
                }
                if (trigger.equals("PushWakeup")) {
                    boolean found = false;
                    String pushConfig = ConfigUtils.getConfig(context, "ad_advance_info");
                    if (!TextUtils.isEmpty(pushConfig)) {
                        try {
                            JSONObject pushJson = new JSONObject(pushConfig);
                            if (pushJson.has("succ_precachepush_delta")) {
                                int step2 = tick + 115;
                                sequence = step2 % 128;
                                int parity2 = step2 % 2;
                                successDelta = pushJson.getLong("succ_precachepush_delta");
                                found = true;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    // When the push key is absent the window falls back to 12 hours, discarding
                    // any succ_cachead_delta value read above.
                    if (!found) {
                        int step3 = sequence + 61;
                        tick = step3 % 128;
                        int parity3 = step3 % 2;
                        successDelta = 43200000L;
                    }
                }
            }
            String failConfig = ConfigUtils.getConfig(context, "ad_advance_info");
            if (!TextUtils.isEmpty(failConfig)) {
                try {
                    JSONObject failJson = new JSONObject(failConfig);
                    if (failJson.has("fail_cachead_delta")) {
                        failDelta = failJson.getLong("fail_cachead_delta");
                    }
                } catch (Exception ignored) {
                }
            }
            FrequencyControl control = FrequencyControl.get(context, "AD_ADVANCE_PRE_CACHE", successDelta, failDelta);
            if (control.shouldRun() || force) {
                cacheIds = AdvanceSettings.getPreloadIds();
                cacheIds.size();
                control.recordResult(true);
            } else {
                cacheIds = null;
            }
            offlineIds = null;
        }
        // Maps each id to the LoadSource value it will be loaded with: OFFLINE in offline mode and
        // CACHE in cache mode.
        IdTypeMap idTypes = new IdTypeMap<>();
        if (offlineIds != null) {
            int step = sequence + 109;
            tick = step % 128;
            int parity = step % 2;
            Iterator<String> it = offlineIds.iterator();
            while (it.hasNext()) {
                int step2 = tick + 9;
                sequence = step2 % 128;
                int parity2 = step2 % 2;
                idTypes.putValue(it.next(), LoadSource.OFFLINE.getValue());
            }
        }
        if (cacheIds != null && cacheIds.size() > 0) {
            Iterator<String> it = cacheIds.iterator();
            while (it.hasNext()) {
                int step = tick + 95;
                sequence = step % 128;
                if (step % 2 == 0) {
                    idTypes.putValue(it.next(), LoadSource.CACHE.getValue());
                    continue;
                }
                idTypes.putValue(it.next(), LoadSource.CACHE.getValue());
                throw null;
            }
        }
        // An empty map means the frequency window blocked the run or no preload ids were
        // configured. A "frequency" report is sent and lastPreloadTime stays unchanged.
        if (idTypes.isEmpty()) {
            int step = sequence + 85;
            tick = step % 128;
            if (step % 2 != 0) {
                AdvanceStats.reportPreload(ContextHolder.getContext(), "frequency", "", PreloadType.CACHEAD.getValue(), trigger);
                return;
            }
            AdvanceStats.reportPreload(ContextHolder.getContext(), "frequency", "", PreloadType.CACHEAD.getValue(), trigger);
            throw null;
        }
        // Since only one list is non-null and the map is non-empty here, the detail ends up as
        // either "OFFLINE_" or "CACHE".
        if (offlineIds != null && !offlineIds.isEmpty()) {
            prefix = "OFFLINE_";
        }
        String detail = (cacheIds != null && !cacheIds.isEmpty()) ? prefix + "CACHE" : prefix;
        AdvanceStats.reportPreload(ContextHolder.getContext(), "none", detail, PreloadType.CACHEAD.getValue(), trigger);
        // Set only after ids were found, so gated or empty runs never restart the interval.
        lastPreloadTime = System.currentTimeMillis();
        Context context = ContextHolder.getContext();
        int size = idTypes.size();
        // When stats are enabled, a start event records how many distinct ids will be loaded.
        if (AdvanceSettings.isStatsEnabled()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("idsSize", size + "");
            Stats.onEvent(context, "Mads_Preload_Start", params, 0);
        }
        String batchConfig = ConfigUtils.getConfig(ContextHolder.getContext(), "ad_advance_info");
        int batchSize;
        try {
            // The batch size is read from a config key named after the preload type's numeric
            // value and defaults to 10.
            batchSize = new JSONObject(batchConfig).optInt(value + "", 10);
        } catch (Exception e) {
            Logger.error("AdvanceConfig", e);
            batchSize = 10;
        }
        ArrayList batches = new ArrayList<>();
        ArrayList<String> batch = new ArrayList<>();
        // Chunks the ids in map iteration order. Example: 23 ids with batch size 10 give batches
        // of 10, 10 and 3. Each full batch is copied before the working list is cleared. With a
        // batch size of zero or less, every id gets its own batch.
        for (Map.Entry entry : (Set<Map.Entry>) idTypes.entrySet()) {
            batch.add(entry.getKey().toString());
            if (batch.size() >= batchSize) {
                batches.add(new ArrayList<>(batch));
                batch.clear();
            }
            Objects.toString(entry.getKey());
            Objects.toString(entry.getValue());
        }
        if (!batch.isEmpty()) {
            batches.add(new ArrayList<>(batch));
        }
        // Loading happens on a background task; offlineIds is null in cache mode.
        TaskHelper.getInstance().run(new PreloadTask("Advance.preloadAndSaveAds", batches, idTypes, value, offlineIds));
    }

    /**
     * Gated by the "AD_ADVANCE_RES" control, whose success interval comes from ResourceConfig and
     * whose failure interval is half of it; force bypasses the gate. Each reportable pending ad
     * gets its creative, extras and resources refreshed, and is tracked if AdChecker accepts it.
     * The per-ad work is bracketed by start and end events from EventReporter.
     */
    public static void reportAdResources(boolean force) {
        Context context = ContextHolder.getContext();
        FrequencyControl control = FrequencyControl.get(context, "AD_ADVANCE_RES", ResourceConfig.getReportInterval(context), ResourceConfig.getReportInterval(context) / 2L);
        if (control.shouldRun() || force) {
            List<AdData> ads = AdStore.getInstance().getPendingAds();
            if (ads != null) {
                int step = sequence + 101;
                tick = step % 128;
                boolean hasAds;
                if (step % 2 == 0) {
                    int size = ads.size();
                    int crash = 82 / 0;
                    hasAds = size != 0;
                } else {
                    hasAds = ads.size() != 0;
                }
                if (hasAds) {
                    int step2 = sequence + 109;
                    tick = step2 % 128;
                    int parity2 = step2 % 2;
                    Context firstContext = ContextHolder.getContext();
                    int firstLength = 74 - AndroidCharacter.getMirror('0');
                    int firstOffset = 122 - TextUtils.getOffsetBefore("", 0);
                    int firstRotation = 18 - Color.red(0);
                    // The start event's name comes from decode, using arguments computed from
                    // platform calls.
                    Object[] firstDecoded = new Object[1];
                    decode(firstLength, firstOffset, "", false, firstRotation, firstDecoded);
                    EventReporter.reportStart(firstContext, ((String) firstDecoded[0]).intern());
                    Iterator<AdData> it = ads.iterator();
                    while (it.hasNext()) {
                        AdData ad = it.next();
                        // Null entries in the pending list are skipped rather than failing the
                        // whole pass.
                        if (ad == null) {
                            continue;
                        }
                        int step3 = sequence + 83;
                        tick = step3 % 128;
                        int parity3 = step3 % 2;
                        if (ad.isReportable()) {
                            try {
                                AdDataHelper.refreshCreative(ad);
                                AdDataHelper.refreshExtras(ad);
                                AdDataHelper.refreshResources(ad);
                                // The refresh steps run for every reportable ad, but tracking
                                // happens only for ads that pass validation afterwards.
                                if (AdChecker.isValid(ad)) {
                                    AdTracker.trackAd(ContextHolder.getContext(), ad, ad.getExtra(), null);
                                }
                            } catch (Exception e) {
                                Logger.error("MadsDataHelper", e);
                            }
                        }
                    }
                    ViewConfiguration.getScrollBarSize();
                    android.os.Process.myPid();
                    ViewConfiguration.getGlobalActionKeyTimeout();
                    ads.size();
                    Context secondContext = ContextHolder.getContext();
                    int secondLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 26;
                    int secondOffset = 122 - (ViewConfiguration.getTouchSlop() >> 8);
                    int secondRotation = AndroidCharacter.getMirror('0') - 30;
                    Object[] secondDecoded = new Object[1];
                    decode(secondLength, secondOffset, "", false, secondRotation, secondDecoded);
                    EventReporter.reportEnd(secondContext, ((String) secondDecoded[0]).intern());
                }
            }
            // Records whether any pending ads existed; a null or empty list counts as a failed run
            // for the control. When the gate was closed nothing is recorded.
            control.recordResult(ads != null && !ads.isEmpty());
        }
    }
}
