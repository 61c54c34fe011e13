/*
 * Builds and sends an ad-fetch POST for one or more placement ids and hands the raw response text
 * to a LoadCallback. The Builder gathers the request settings. loadAdData then assembles headers
 * and a JSON body from buildPlacements, buildExistedAds and several config lookups, encrypts the
 * body unless a test server is configured, and posts it through postWithRetry. On success the text
 * goes to both the callback and the return value, so callers can use either. loadAsync moves the
 * work off the main thread, while loadAdSync and loadAd run it on the calling thread.
 */
package san.bp;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.WorkerThread;

import com.brivatix.ads.Task;
import com.brivatix.ads.TaskHelper;
import com.brivatix.bridge.BridgeHelper;
import com.brivatix.utils.CacheMap;
import com.brivatix.utils.CommonUtils;
import com.brivatix.utils.ContextHolder;
import com.brivatix.utils.PrefsHelper;
import com.brivatix.utils.RequestHelper;
import com.brivatix.utils.UserAgentHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import san.cache.AdCacheManager;
import san.collect.AppCollector;
import san.collect.CollectSettings;
import san.config.AdConfig;
import san.crypto.Encoder;
import san.crypto.Encryptor;
import san.forcead.ForceAdManager;
import san.host.HostConfig;
import san.http.HostFailover;
import san.http.HttpResult;
import san.log.Logger;
import san.record.AppRecorder;

public final class AdRequest {
    private final Context context;
    /**
     * Placement ids, parsed as integers when the body is built; only the first one is used to look
     * up a force ad.
     */
    private final List<String> positionIds;
    /**
     * Per-placement mode text, read only for ADVANCE and CACHEAD loads, where its value is
     * searched for the offline and cache mode markers.
     */
    private final CacheMap<String> cacheMap;
    private final int adCount;
    /**
     * A LoadType value: sent as a header and in each placement, and it decides the placement shape
     * and which cached ads are reported.
     */
    private final int loadType;
    private final String extra;
    private final String bidderJson;
    private Map<String, String> extraMap;

    private final int connectTimeout;
    private final int readTimeout;

    /**
     * Defaults are one ad, a NORMAL load, timeouts from AdConfig and an empty CacheMap; the
     * single-id constructor keeps that empty map.
     */
    public static final class Builder {
        private final Context context;
        private final List<String> positionIds;
        private CacheMap<String> cacheMap = new CacheMap<>();
        private int loadType = LoadType.NORMAL.getValue();
        private int adCount = 1;
        private String extra;
        private int connectTimeout = AdConfig.getConnectTimeout();
        private int readTimeout = AdConfig.getReadTimeout();
        private Map<String, String> extraMap;
        private String bidderJson;

        public Builder(Context context, String positionId) {
            this.context = context;
            this.positionIds = Collections.singletonList(positionId);
        }

        /**
         * The caller's list and map are stored as given, so later changes to them show up in
         * requests built afterwards.
         */
        public Builder(Context context, List<String> positionIds, CacheMap<String> cacheMap) {
            this.context = context;
            this.positionIds = positionIds;
            this.cacheMap = cacheMap;
        }

        public final Builder setLoadType(int loadType) {
            this.loadType = loadType;
            return this;
        }

        public final Builder setBidderJson(String bidderJson) {
            this.bidderJson = bidderJson;
            return this;
        }

        public final Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public final Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        /**
         * Both values are passed to CommonUtils.post on every attempt made by postWithRetry.
         */
        public final Builder setTimeouts(int connectTimeout, int readTimeout) {
            this.connectTimeout = connectTimeout;
            this.readTimeout = readTimeout;
            return this;
        }

        public final Builder setExtraMap(Map<String, String> extraMap) {
            this.extraMap = extraMap;
            return this;
        }


    }

    public AdRequest(Builder builder) {
        this.context = builder.context;
        this.positionIds = builder.positionIds;
        this.cacheMap = builder.cacheMap;
        this.adCount = builder.adCount;
        this.loadType = builder.loadType;
        this.extra = builder.extra;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.bidderJson = builder.bidderJson;
        this.extraMap = builder.extraMap;
    }

    /**
     * Reports each outcome through the callback at most once and returns the response text only
     * for a 200 with an accepted body; every failure path returns null.
     */
    private String loadAdData(LoadCallback callback) {

        if (!CommonUtils.isNetworkConnected(ContextHolder.getContext())) {
            if (callback != null) {
                callback.onFailure("Network", "Network not connected...");
            }
            return null;
        }

        Map<String, String> headers = new HashMap<>();
        // Set User Agent header.
        String userAgent = UserAgentHelper.getUserAgent();
        if (!TextUtils.isEmpty(userAgent)) {
            headers.put("User-Agent", userAgent);
        }
        headers.put("Content-Type", "application/json");
        headers.put("Accept-Charset", "UTF-8");
        // The load type also goes in the body through each placement, so header and body agree.
        headers.put("load_type", String.valueOf(loadType));

        // create post data
        JSONObject postData = new JSONObject();
        // Exceptions while filling the body are only logged, so the request still goes out with
        // the fields added before the failure; a non-numeric position id, for example, stops it at
        // placements with reserved_app already present.
        try {

            JSONArray reservedPackageName = BridgeHelper.getReservedApps();
            if (reservedPackageName != null && reservedPackageName.length() > 0) {
                postData.put("reserved_app", reservedPackageName);
            }
            postData.put("placements", buildPlacements());
            postData.put("existed_ad", buildExistedAds());

            if (RequestHelper.isForceAdEnabled(context)) {
                postData.put("force_ad", ForceAdManager.getInstance().getForceAd(positionIds.get(0)));
            }

            if (AdConfig.isNewCacheEnabled(context)) {
                postData.put("new_cache_request", 1);
            }
            // Reads from the ad_settings preferences and falls back to an empty version when none
            // was stored.
            postData.put("layer_config_version",
                                new PrefsHelper(ContextHolder.getContext(),
                                        "ad_settings")
                                        .getString("layer_config_version", ""));
            postData.put("", extra);
            // App collection is enabled only by a collect_pre config whose params flag is true; a
            // missing or malformed config leaves it off.
            boolean collectPre = false;
            try {
                String collectPreCfg = CommonUtils.getConfig(ContextHolder.getContext(),
                        "collect_pre");
                if (!TextUtils.isEmpty(collectPreCfg)) {
                    JSONObject jsonObject = new JSONObject(collectPreCfg);
                    collectPre = jsonObject.optBoolean("params", false);
                }
            } catch (Exception e) {
            }
            if (collectPre) {
                JSONArray preload = AppCollector.collect();
                postData.put("", preload);
                // The collected list is recorded only when it is non-empty and CollectSettings
                // allows recording.
                if (preload != null && preload.length() > 0 && CollectSettings.isRecordEnabled()) {
                    AppRecorder.record(preload);
                }
            }
            if (!TextUtils.isEmpty(bidderJson)) {
                postData.put("bidder", new JSONArray(bidderJson));
            }
            // Common and caller-supplied extra parameters are added after all request-specific
            // fields.
            CommonUtils.putCommonParams(context, postData);
            CommonUtils.putExtraParams(postData, extraMap);
        } catch (JSONException e) {
            Logger.error("Mads.AdRequest", "#createParams jsonException :" + e.getMessage());
        } catch (Exception e) {
            Logger.error("Mads.AdRequest", e);
        }

        String content = postData.toString();

        // Get the url to post.
        String url = HostConfig.getAdUrl();

        // The first part is the address actually posted to; the second, when present, is sent as
        // the Host header.
        Pair<String, String> urlPair = RequestHelper.splitHost(url);
        // Set host field in the header.
        if (!TextUtils.isEmpty(urlPair.second)) {
            headers.put("Host", urlPair.second);
        }

        // Logged before encryption, so the debug log shows the plain body.
        Logger.debug("Mads.AdRequest", "#LoadAdData postData:" + content);

        // A test server receives the plain JSON; otherwise the body is replaced by a one-field
        // wrapper holding the ciphertext, using raw encryption plus Encoder when AdConfig selects
        // the new scheme.
        boolean useTestServer = RequestHelper.isTestServer(context);
        if (!useTestServer) {
            // Encrypt the request body.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("",
                                                            AdConfig.useNewEncryption()
                                                                    ? Encoder.encode(Encryptor.encryptRaw(content))
                                                                    : Encryptor.encrypt(content));
            } catch (Exception e) {
                Logger.error("Mads.AdRequest", "#syncLoadAd jsonObject error:" + e.getMessage());
            }
            content = jsonObject.toString();
        }

        if (TextUtils.isEmpty(content)) {
            if (callback != null) {
                callback.onFailure("BUILD", "post data is null");
            }
        } else {
            HttpResult res = null;
            try {
                // postWithRetry either returns a result or throws, so res is not null below;
                // runtime exceptions from the post are not caught here and leave this method.
                res = postWithRetry(urlPair.first, headers, content);
            } catch (IOException e) {
                Logger.error("Mads.AdRequest", "#LoadAdData error : " + e.getMessage());
                if (callback != null) {
                    callback.onFailure("Network", e.getMessage());
                }
                return null;
            }

            // Only 200 counts as a response; other codes fail without telling HostFailover, while
            // empty or rejected 200 bodies report the full configured url to it.
            if (res.getStatusCode() == 200) {
                String strContent = res.getContent();
                if (TextUtils.isEmpty(strContent)) {
                    if (callback != null) {
                        callback.onFailure("Server", "response content is null");
                    }
                    HostFailover.onRequestFailed(url);
                } else {
                    // a response that is not JSON is still passed on as success
                    boolean isValid = true;
                    try {
                        JSONObject jsonObject = new JSONObject(strContent);
                        // A parsed body is rejected only when it lacks the required field.
                        if (!jsonObject.has("")) {
                            isValid = false;
                        }
                    } catch (JSONException e) {
                        Logger.error("Mads.AdRequest", e);
                    }
                    if (isValid) {
                        Logger.debug("Mads.AdRequest", "#LoadAdData success.  " + strContent);
                        if (callback != null) {
                            callback.onSuccess(strContent);
                        }
                        return strContent;
                    } else {
                        Logger.debug("Mads.AdRequest", "#LoadAdData bad response.");
                        if (callback != null) {
                            callback.onFailure("Server", "bad response");
                        }
                        HostFailover.onRequestFailed(url);
                    }
                }
            } else {
                int code = res.getStatusCode();
                if (callback != null) {
                    callback.onFailure("Server", "error status code, code ="+code);
                }
            }
        }
        return null;
    }

    /**
     * Builds one placement object per id in list order. Non-advance loads always carry ad_count,
     * plus ad_offline_count for NORMAL loads without new cache; ADVANCE and CACHEAD loads take
     * their counts from the cache map.
     */
    private JSONArray buildPlacements() throws JSONException {
        JSONArray placements = new JSONArray();
        if (loadType != LoadType.ADVANCE.getValue() && loadType != LoadType.CACHEAD.getValue()) {
            for (String positionId : positionIds) {
                JSONObject pos = new JSONObject();
                try {
                    pos.put("pos_id", Integer.valueOf(positionId));
                    pos.put("ad_count", adCount);
                    if (loadType == LoadType.NORMAL.getValue() && !AdConfig.isNewCacheEnabled(context)) {
                        // The offline count comes from AdConfig for this load type rather than
                        // from the advance config used below.
                        pos.put("ad_offline_count", AdConfig.getOfflineCount(loadType));
                    }
                    pos.put("support_video", true);
                    pos.put("load_type", loadType);
                } catch (JSONException e) {
                    Logger.error("Mads.AdRequest", "#createPlacementInfo error :" + e.getMessage());
                }

                placements.put(pos);
            }
        } else {
            for (String positionId : positionIds) {
                JSONObject pos = new JSONObject();
                pos.put("pos_id", Integer.valueOf(positionId));
                boolean significantState = false;
                String positionMapInfo = "";
                // With a null map significantState stays false, so the placement falls back to
                // ad_count.
                if (cacheMap != null) {
                    try {
                        // Linear search comparing keys as strings, stopping at the first match;
                        // with no match the value stays empty, so neither count is added but
                        // ad_count is still left out.
                        for (Map.Entry<?, ?> entry : ((LinkedHashMap<?, ?>) cacheMap).entrySet()) {
                            if (positionId.equals(entry.getKey().toString())) {
                                positionMapInfo = entry.getValue().toString();
                                break;
                            }
                        }
                        // A value containing both markers gets both counts. Defaults are 5 offline
                        // and 6 cached unless ad_advance_info overrides them; for example, with
                        // {"ad_cache_count":3} and a value holding only the cache marker, the
                        // placement gets ad_cache_count 3 and no other count.
                        if (positionMapInfo.contains(AdvanceMode.OFFLINE.getValue())) {
                            String strContent = CommonUtils.getConfig(ContextHolder.getContext(), "ad_advance_info");
                            int cacheCount = 5;
                            if (!TextUtils.isEmpty(strContent)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(strContent);
                                    if (jsonObject.has("ad_offline_count")) {
                                        cacheCount = jsonObject.getInt("ad_offline_count");
                                    }
                                } catch (Exception e) {
                                    Logger.error("MadsConfig", e);
                                }
                            }
                            pos.put("ad_offline_count", cacheCount);
                        }

                        if (positionMapInfo.contains(AdvanceMode.CACHE.getValue())) {
                            String strContent = CommonUtils.getConfig(ContextHolder.getContext(), "ad_advance_info");
                            int cacheCount = 6;
                            if (!TextUtils.isEmpty(strContent)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(strContent);
                                    if (jsonObject.has("ad_cache_count")) {
                                        cacheCount = jsonObject.getInt("ad_cache_count");
                                    }
                                } catch (Exception e) {
                                    Logger.error("MadsConfig", e);
                                }
                            }
                            pos.put("ad_cache_count", cacheCount);
                        }
                        // ad_count is only sent when the cache map could not be handled
                        significantState = true;
                    } catch (Exception e) {
                    }
                }
                if (!significantState) {
                    pos.put("ad_count", adCount);
                }
                pos.put("support_video", true);
                pos.put("load_type", loadType);
                placements.put(pos);
            }
        }
        return placements;
    }

    /**
     * Lists ads already cached for every requested position so the server knows what the client
     * holds, after filtering by load type and cache state and dropping repeats.
     */
    private JSONArray buildExistedAds() throws JSONException {
        JSONArray existedAds = new JSONArray();
        boolean filterInstalled = false;
        if (AdConfig.isNewCacheEnabled(context) && (loadType == LoadType.NORMAL.getValue())) {
            filterInstalled = true;
        }
        ArrayList<CachedAd> iTube = new ArrayList<>();
        for (String positionId : positionIds){
            // The result is used without a null check, so the cache manager must return a list,
            // possibly empty.
            List<CachedAd> iTubeTmp = AdCacheManager.getInstance().getCachedAds(positionId);
            if (!iTubeTmp.isEmpty()) {
                iTube.addAll(iTubeTmp);
            }
        }
        Set<String> set = new HashSet<>();
        for (CachedAd info : iTube) {

            // Outside ADVANCE loads, bottom and precache ads are left out entirely.
            boolean offlineCache = loadType != LoadType.ADVANCE.getValue() && info.isBottom();
            boolean isAdvanceCache = loadType != LoadType.ADVANCE.getValue() && info.isPrecache();
            if (offlineCache || isAdvanceCache) {
                continue;
            }

            // Repeats are keyed on ad id plus bid id; for example, ad 12 with bid 7 cached under
            // two positions is reported once as "12/7".
            if (set.contains(info.getAdId() + "/" + info.getBidId())) {
                continue;
            }

            // in new cache mode a normal load only reports ads whose cache state is 1
            if (filterInstalled && info.getCacheState() != 1) {
                continue;
            }

            JSONObject jsonObject = new JSONObject();
            // Ids are parsed as integers; a non-numeric id throws up to loadAdData, which logs it.
            jsonObject.put("", Integer.valueOf(info.getAdId()));
            jsonObject.put("modify_time", info.getModifyTime());
            if (!TextUtils.isEmpty(info.getBidId())) {
                jsonObject.put("", Integer.valueOf(info.getBidId()));
            }
            AdType adType;
            // New cache mode distinguishes only NEW_CACHE and CPD; otherwise the first matching
            // flag wins in the order offline, bottom, precache. Bottom and precache can only be
            // reached here in ADVANCE loads, because the earlier check drops them elsewhere.
            if (AdConfig.isNewCacheEnabled(context)) {
                adType = info.isNewCache() ? AdType.NEW_CACHE : AdType.CPD;
            } else {
                if (info.isOffline()) {
                    adType = AdType.OFFLINE;
                } else if (info.isBottom()) {
                    adType = AdType.BOTTOM;
                } else if (info.isPrecache()) {
                    adType = AdType.PRECACHE;
                } else {
                    adType = AdType.CPD;
                }
            }
            jsonObject.put("", adType.getValue());
            existedAds.put(jsonObject);
            // Only reported ads enter the set, so a copy skipped by the cache-state check does not
            // block a later copy of the same ad.
            set.add(info.getAdId() + "/" + info.getBidId());
        }
        return existedAds;
    }

    /**
     * retry_count from mads_config (default 2) is the total number of attempts and is re-read on
     * each loop. With 2, a failed post sleeps, tries again, sleeps again, then rethrows the last
     * IOException; with 0 or less no post is made and a message-less IOException is thrown.
     */
    private HttpResult postWithRetry(String url, Map<String, String> headers, String content) throws IOException {
        IOException exception = new IOException();
        boolean retry = true;
        int retryCount = 0;
        while (retry) {
            // get retry_count from the mads config
            String strContent = CommonUtils.getConfig(ContextHolder.getContext(), "mads_config");
            int retryTimes = 2;
            if (!TextUtils.isEmpty(strContent)) {
                try {
                    JSONObject jsonObject = new JSONObject(strContent);
                    retryTimes = jsonObject.optInt("retry_count", 2);
                } catch (Exception e) {
                    Logger.error("MadsConfig", e);
                }
            }
            if (retryCount < retryTimes) {
                try {
                    // Only IOException triggers another attempt; any other exception leaves the
                    // loop at once.
                    HttpResult res = CommonUtils.post("get_ad",
                            url,
                            headers,
                            content.getBytes(),
                            connectTimeout,
                            readTimeout);
                    return res;
                } catch (IOException e) {
                    exception = e;
                    retryCount++;
                    Logger.error("Mads.AdRequest",
                            "#doRetryPost(): URL: " + url + ", Retry count:" + retryCount + " and exception:" + exception);
                    try {
                        // The delay is random in the range from zero up to but excluding the
                        // configured maximum; a non-positive maximum makes nextInt throw, which is
                        // caught, so the next attempt starts without waiting. An interrupted sleep
                        // is caught the same way.
                        int sleep = AdConfig.getRetryDelayMax();
                        Thread.sleep(new Random(System.currentTimeMillis()).nextInt(sleep));
                    } catch (Exception sleepException) {
                        Logger.error("Mads.AdRequest",
                                "#doRetryPost(): URL: " + url + ", Retry count:" + retryCount + " and exception:" + exception);
                    }
                }
            } else {
                retry = false;
            }
        }
        throw exception;
    }

    /**
     * Runs the request on the calling thread, which must not be the main thread, since the post
     * blocks.
     */
    public static String loadAd(AdRequest helper, LoadCallback callback) {
        return helper.loadAdData(callback);
    }

    /**
     * On the main thread the request is handed to TaskHelper; on any other thread it runs inline
     * and blocks the caller. The response text is discarded either way, so the callback is the
     * only result channel.
     */
    public final void loadAsync(final LoadCallback callback) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            TaskHelper.getInstance().run(new Task() {
                @Override
                public final void execute() {
                    loadAdSync(callback);
                }

            }, 4);
        } else {
            loadAdData(callback);
        }
    }

    /**
     * Blocks through every retry and delay before returning the response text, or null on failure.
     */
    @WorkerThread
    public final String loadAdSync(final LoadCallback callback) {
        return loadAdData(callback);
    }
}
