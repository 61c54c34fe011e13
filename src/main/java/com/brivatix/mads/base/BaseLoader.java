/*
 * Loads ads for one placement by combining a local ad cache with a server request, and reports
 * every outcome to load statistics. loadAd moves work off the main thread. doLoad then checks the
 * preload setting to decide whether cached items are served first, and executes the subclass's
 * AdRequester with either cacheCallback or serverCallback. The server path parses the JSON into
 * AdItems (stored in loaders) and bids, records install state, and notifies the subclass through
 * onAdLoaded or onLoadError. The fields loaders, retCode, errorMessage, startTime and lastLoadTime
 * are shared by the callbacks, the expiry check and the two report methods.
 */
package com.brivatix.mads.base;

import android.content.Context;
import android.os.Looper;
import android.support.v4.media.b_2;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewConfiguration;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdInfo;
import com.brivatix.ads.Task;
import com.brivatix.ads.TaskHelper;
import com.brivatix.utils.CacheSettings;
import com.brivatix.utils.ContextHolder;
import com.brivatix.utils.NetworkUtils;
import com.brivatix.utils.SettingsStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import san.app.AppStatusHelper;
import san.bidding.BidItem;
import san.bidding.BidManager;
import san.cache.AdCache;
import san.cipher.CipherState;
import san.config.CacheConfig;
import san.loader.ActionInfo;
import san.loader.AdExtras;
import san.loader.AdItem;
import san.loader.AdRequester;
import san.loader.AppInfo;
import san.loader.LoadType;
import san.loader.RequestCallback;
import san.response.ResponseHandler;
import san.stats.LoadStats;
import san.time.ServerTime;

public abstract class BaseLoader {
    // Key schedule for the string cipher used by decryptString.
    public static int[] STRING_KEY = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Used once cached ads were already served: it only reports stats and passes the response on
     * as a CACHE load, without calling onAdLoaded or onLoadError.
     */
    private RequestCallback cacheCallback;
    /**
     * Used when nothing was served from cache; this is the only callback that ends in onAdLoaded.
     */
    private RequestCallback serverCallback;
    protected String errorMessage;
    /**
     * Replaced rather than merged. In this class only parseAds and the non-preload branch of
     * doLoad assign it. Null until one of them runs.
     */
    protected List<AdItem> loaders;
    /**
     * Read from the latest parsed response, defaulting to 0 when absent. If the body is not valid
     * JSON, the value from an earlier response remains.
     */
    protected int retCode;
    /**
     * Set only after a server body parses, and read by the one-hour fallback in isExpired.
     */
    protected long lastLoadTime;
    /**
     * Reset at the start of each doLoad; every report sends now minus this value as the duration.
     */
    protected long startTime = 0L;
    protected Context context;
    protected String placementId;
    protected AdInfo adInfo;

    /**
     * A null info throws NullPointerException from getSpotId before the placement check runs. The
     * callbacks are created once here and reused for every load.
     */
    public BaseLoader(Context context, AdInfo info) {
        if (context == null) {
            throw new IllegalStateException("context cannot be null");
        }
        if (TextUtils.isEmpty(info.getSpotId())) {
            throw new IllegalStateException("placementId cannot be null");
        }
        this.context = context;
        placementId = info.getSpotId();
        adInfo = info;
        initCallbacks();
    }

    private void initCallbacks() {
        serverCallback = new RequestCallback() {
            // In the preload branch doLoad keeps the cached top ad in a local list, so here
            // loaders holds whatever an earlier parseAds stored.
            private boolean hasCachedAds() {
                if (CacheConfig.isPreloadEnabled(BaseLoader.this.context)) {
                    return !BaseLoader.isNullOrEmpty(BaseLoader.this.loaders);
                }
                return false;
            }

            @Override
            public final void onFailed(String s, String s1) {
                int code = BaseLoader.getErrorCode(s);
                // onLoadError fires even when the cache fallback below then serves ads. The
                // reported message becomes "has_ad_cache" so stats can tell the two cases apart.
                BaseLoader.this.onLoadError(new AdError(code, s1));
                if (hasCachedAds()) {
                    for (AdItem item : BaseLoader.this.loaders) {
                        item.setLoadFlag("3");
                    }
                    BaseLoader loader = BaseLoader.this;
                    loader.loadFromCache(loader.loaders, true);
                    s1 = "has_ad_cache";
                }
                BaseLoader.reportLoadFailed(BaseLoader.this, code, s1, false);
            }

            @Override
            public final void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    BaseLoader.this.retCode = object.optInt("ret_code", 0);
                    BaseLoader.this.errorMessage = object.optString("err_msg");
                    // The server timestamp arrives in seconds and is scaled to milliseconds; a
                    // missing field gives 0.
                    long l = object.optLong("timestamp", 0L) * 1000L;
                    ServerTime.getInstance().setServerTime(l);
                    BaseLoader.this.lastLoadTime = System.currentTimeMillis();
                    String s1 = object.optString("layer_config_version");
                    // Stored on every parsed response, even when the field is absent.
                    new SettingsStore(ContextHolder.getContext(), "ad_settings")
                            .put("layer_config_version", s1);
                    // Code 10002 is treated as a failure before placements are read, so no ads are
                    // parsed.
                    if (BaseLoader.this.retCode == 10002) {
                        BaseLoader loader = BaseLoader.this;
                        AdError e = new AdError(loader.retCode, loader.errorMessage);
                        BaseLoader.this.onLoadError(e);
                        BaseLoader loader1 = BaseLoader.this;
                        BaseLoader.reportLoadFailed(loader1, loader1.retCode, loader1.errorMessage, false);
                        return;
                    }
                    // Only the first placement's ads are used. Missing keys or an empty placements
                    // array throw JSONException, which is handled by the catch below.
                    JSONArray jsonArray = object.getJSONArray("placements").getJSONObject(0).getJSONArray("ads");
                    if (jsonArray.length() == 0) {
                        BaseLoader loader = BaseLoader.this;
                        AdError e = AdError.NO_FILL;
                        loader.onLoadError(e);
                        BaseLoader.reportLoadFailed(BaseLoader.this, e.getErrorCode(), e.getErrorMessage(),
                                false);
                        return;
                    }
                    // Order matters. parseAds fills loaders before processLoaders reads them, and
                    // reportLoadSuccess reads the loaders size before the subclass is told via
                    // onAdLoaded.
                    BaseLoader.parseAds(BaseLoader.this, jsonArray);
                    BaseLoader loader = BaseLoader.this;
                    BaseLoader.processLoaders(loader, loader.loaders);
                    LoadType start = LoadType.NORMAL;
                    String rid = BaseLoader.this.adInfo.getRid();
                    ResponseHandler.handle(CacheConfig.getAppContext(), object, start, rid, false, null);
                    BaseLoader.reportLoadSuccess(BaseLoader.this, false);
                    BaseLoader.this.onAdLoaded();
                } catch (JSONException e) {
                    String s1;
                    if (hasCachedAds()) {
                        for (AdItem item : BaseLoader.this.loaders) {
                            item.setLoadFlag("3");
                        }
                        BaseLoader loader = BaseLoader.this;
                        loader.loadFromCache(loader.loaders, true);
                        s1 = "has_ad_cache";
                    } else {
                        BaseLoader.this.onLoadError(new AdError(BaseLoader.this.retCode,
                                e.getMessage()));
                        s1 = e.getMessage();
                    }
                    BaseLoader loader = BaseLoader.this;
                    BaseLoader.reportLoadFailed(loader, loader.retCode, s1, false);
                }
            }
        };
        cacheCallback = new RequestCallback() {
            @Override
            public final void onFailed(String s, String s1) {
                int code = BaseLoader.getErrorCode(s);
                BaseLoader.reportLoadFailed(BaseLoader.this, code, s1, true);
            }

            @Override
            public final void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    // Success is reported before the response is handled. Any exception after that
                    // is reported with code -1 as a cache load.
                    BaseLoader.reportLoadSuccess(BaseLoader.this, true);
                    String rid = BaseLoader.this.adInfo.getRid();
                    AdItem first = BaseLoader.this.getFirstLoader();
                    // Passes the first loader's load start time in place of the rid when a loader
                    // exists.
                    String s1 = first != null ? first.getLoadStartTime() : rid;
                    LoadType start = LoadType.CACHE;
                    ResponseHandler.handle(CacheConfig.getAppContext(), object, start, s1, false, null);
                } catch (Exception e) {
                    BaseLoader.reportLoadFailed(BaseLoader.this, -1, e.getMessage(), true);
                }
            }
        };
    }

    public static boolean isNullOrEmpty(List<AdItem> list) {
        if (list != null) {
            if (!list.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Static bridge so the anonymous callbacks and task can reach the private instance method.
     */
    public static void processLoaders(BaseLoader loader, List list) {
        loader.processLoaders(list);
    }

    public static void doLoad(BaseLoader loader) {
        loader.doLoad();
    }

    /**
     * Stamps each item with this loader's placement, rid and sid; parseAds calls it right after
     * replacing loaders.
     */
    public void setupLoaders(List<AdItem> list) {
        Iterator<AdItem> iterator = list.iterator();
        while (iterator.hasNext()) {
            AdItem item = iterator.next();
            item.setPlacementId(placementId);
            item.setRid(adInfo.getRid());
            item.setSid(adInfo.getSid());
        }
    }

    public final String getPlacementId() {
        return placementId;
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Overridable defaults; nothing in this class reads them.
     */
    public boolean shouldSkipCache() {
        return false;
    }

    public boolean shouldForceReload() {
        return false;
    }

    /**
     * Delegates to the first item when it carries a load mode. Otherwise it uses the time window:
     * if no server response was ever parsed, lastLoadTime is 0, so now minus 0 exceeds 3600000 and
     * the result is expired.
     */
    public boolean isExpired() {
        AdItem first = getFirstLoader();
        if (first != null) {
            if (first.getLoadMode() != null) {
                return first.isExpired();
            }
        }
        // Without expiry info, results older than one hour are stale.
        if (System.currentTimeMillis() - lastLoadTime > 3600000L) {
            return true;
        }
        return false;
    }

    public final AdItem getFirstLoader() {
        List<AdItem> loaders = this.loaders;
        if (loaders != null && !loaders.isEmpty()) {
            return this.loaders.get(0);
        }
        return null;
    }

    /**
     * The constructor already rejects an empty spot id, so this guard only matters if a subclass
     * changes placementId. On the main thread the load is posted to TaskHelper; on any other
     * thread it runs synchronously.
     */
    public final void loadAd() {
        if (TextUtils.isEmpty(placementId)) {
            onLoadError(AdError.PARAMETER_ERROR);
            return;
        }
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            TaskHelper.getInstance().run(new Task() {
                @Override
                public final void execute() {
                    BaseLoader.doLoad(BaseLoader.this);
                }
            }, 4);
            return;
        }
        doLoad();
    }

    public final List<AdItem> getLoaders() {
        return this.loaders;
    }

    /**
     * For example, "Network" maps to 1000, and any unlisted string maps to 3000. A null argument
     * throws NullPointerException in the String switch.
     */
    public static int getErrorCode(String s) {
        switch (s) {
            case "Server":
                return 2000;
            case "Network":
                return 1000;
            case "BUILD":
                return 2001;
            default:
                return 3000;
        }
    }

    /**
     * Any exception during the cache lookup or request setup is reported to the subclass as error
     * 2001, the same code used for "BUILD".
     */
    private void doLoad() {
        startTime = System.currentTimeMillis();
        try {
            boolean loadedFromCache = false;
            // Preload branch: at most one top ad is taken from the cache, kept in a local list,
            // and loaders is left untouched.
            if (CacheConfig.isPreloadEnabled(context)) {
                ArrayList<AdItem> list = new ArrayList<>();
                Pair pair = null;
                if (!CacheSettings.isCacheDisabled(context)) {
                    String placementId = this.placementId;
                    String rid = adInfo.getRid();
                    String sid = adInfo.getSid();
                    AdCache.init();
                    pair = AdCache.getTopAd(placementId, rid, sid);
                }
                AdItem topAd = null;
                if (pair == null) {
                    CacheSettings.isCacheDisabled(context);
                } else {
                    topAd = (AdItem) pair.second;
                    list.add(topAd);
                    processLoaders(list);
                }
                // A top ad in cache state 1 is served at once with flag "4". The server request
                // then runs with cacheCallback.
                if (topAd != null && topAd.getCacheState() == 1) {
                    topAd.isRunning();
                    topAd.setLoadFlag("4");
                    loadFromCache(list, true);
                    loadedFromCache = true;
                }
                // Offline with a top ad: it is served with flag "2" if not already shown, and the
                // server request is skipped. Offline without a top ad still attempts the request.
                if (topAd != null) {
                    if (!NetworkUtils.isNetworkAvailable(ContextHolder.getContext())) {
                        if (!loadedFromCache) {
                            topAd.setLoadFlag("2");
                            loadFromCache(list, true);
                        }
                        return;
                    }
                }
            } else {
                // Non-preload branch: every cached ad becomes a loader and is marked as first
                // load. The subclass's return value decides which callback the request uses.
                List<AdItem> cached = null;
                if (!CacheSettings.isCacheDisabled(context)) {
                    AdCache.init();
                    cached = AdCache.getCachedAds(this.placementId, adInfo.getRid(), adInfo.getSid());
                }
                this.loaders = cached;
                isNullOrEmpty(cached);
                if (!isNullOrEmpty(this.loaders)) {
                    for (AdItem item : this.loaders) {
                        item.setFirstLoad();
                    }
                    processLoaders(this.loaders);
                    loadedFromCache = loadFromCache(this.loaders, true);
                }
            }
            AdRequester view = createView();
            RequestCallback callback = loadedFromCache ? cacheCallback : serverCallback;
            view.execute(callback);
        } catch (Exception e) {
            onLoadError(new AdError(2001, e.getMessage()));
            b_2.t(e, new StringBuilder("#loadAd e:"), "Mads.BaseLoader");
        }
    }

    /**
     * Resolves each item's package from three sources in order: load status, network action info,
     * then local extras. It stores "1" or "0" install state both on the item and as an adInfo
     * extra. An item with no package name ends the whole loop, so items after it are not updated.
     */
    private void processLoaders(List<AdItem> list) {
        if (isNullOrEmpty(list)) {
            return;
        }
        Iterator<AdItem> iterator = list.iterator();
        while (iterator.hasNext()) {
            AdItem item = iterator.next();
            if (item != null) {
                // Look up the advertised app's package name from the available sources.
                AppInfo appInfo = item.updateLoadStatus();
                String packageName;
                if (appInfo != null) {
                    packageName = appInfo.packageName;
                } else {
                    packageName = null;
                }
                if (TextUtils.isEmpty(packageName)) {
                    ActionInfo actionInfo = item.getNetworkId();
                    if (actionInfo != null) {
                        packageName = actionInfo.getPackageName();
                    }
                }
                if (TextUtils.isEmpty(packageName)) {
                    AdExtras localExtras = item.getLocalExtras();
                    if (localExtras != null) {
                        packageName = localExtras.getPackageName();
                    }
                }
                if (TextUtils.isEmpty(packageName)) {
                    return;
                }
                String s;
                if (!AppStatusHelper.isInstalled(context, packageName)) {
                    s = "0";
                } else {
                    s = "1";
                }
                item.setInstallState(s);
                // The extra's key is decoded from these constant words by decryptString. The
                // number of chars kept is derived from ViewConfiguration.getEdgeSlop().
                int[] is = {242773502, 130068411, 606443994, 816360046, 1899384772, 994150025};
                int length = 12 - (ViewConfiguration.getEdgeSlop() >> 16);
                Object[] os = new Object[1];
                decryptString(is, length, os);
                adInfo.putExtra(((String) os[0]).intern(), s);
            }
        }
    }

    /**
     * Failures always send "-1" as the stats info, with the load type chosen by the flag.
     */
    public static void reportLoadFailed(BaseLoader loader, int code, String message, boolean fromCache) {
        long duration = System.currentTimeMillis() - loader.startTime;
        String placementId = loader.placementId;
        String rid = loader.adInfo.getRid();
        String sid = loader.adInfo.getSid();
        String loadType;
        if (fromCache) {
            loadType = "cache";
        } else {
            loadType = "normal";
        }
        LoadStats.reportLoad(false, placementId, rid, sid, false, code, message, loadType, duration, "-1",
                loader.adInfo.getLoadAst(), loader.adInfo.isFirstLoad());
    }

    /**
     * Each pair of ints forms one 64-bit block whose halves live in shared CipherState fields,
     * which is why the whole decode holds CipherState.lock. Every pair yields four chars: six ints
     * give three blocks, written at char offsets 0, 4 and 8, for 12 chars, of which the first
     * length are kept. An odd-length array would read past its end at data[index + 1].
     */
    private static void decryptString(int[] data, int length, Object[] out) {
        String s;
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            char[] chars = new char[data.length << 1];
            // Works on a copy so the reverseKey calls never reorder STRING_KEY itself.
            int[] key = (int[]) STRING_KEY.clone();
            CipherState.index = 0;
            while (true) {
                int index = CipherState.index;
                if (index >= data.length) {
                    break;
                }
                int value = data[index];
                char c = block[0] = (char) (value >> 16);
                char c1 = block[1] = (char) value;
                char c2 = block[2] = (char) (data[index + 1] >> 16);
                index++;
                char c3 = block[3] = (char) data[index];
                CipherState.left = (c << 16) + c1;
                CipherState.right = (c2 << 16) + c3;
                CipherState.reverseKey(key);
                // Sixteen Feistel rounds: the left half is mixed with the round key, passed
                // through CipherState.feistel and folded into the right half, then the halves
                // swap.
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.feistel(CipherState.left ^= key[round]) ^ CipherState.right;
                    int left = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = left;
                }
                // Undoes the last round's swap, then mixes key words 16 and 17 into the halves
                // before they are split back into chars.
                int left = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = left;
                CipherState.right = left ^ key[16];
                CipherState.left ^= key[17];
                int left2 = CipherState.left;
                block[0] = (char) (left2 >>> 16);
                block[1] = (char) left2;
                int right = CipherState.right;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                CipherState.reverseKey(key);
                int position = CipherState.index;
                chars[position << 1] = block[0];
                chars[(position << 1) + 1] = block[1];
                chars[(position << 1) + 2] = block[2];
                chars[(position << 1) + 3] = block[3];
                CipherState.index = position + 2;
            }
            s = new String(chars, 0, length);
        }
        out[0] = s;
    }

    /**
     * With exactly one loader, its own stats info is sent. With none or several, "-2" is sent; the
     * null check short-circuits before size is read.
     */
    public static void reportLoadSuccess(BaseLoader loader, boolean fromCache) {
        long duration = System.currentTimeMillis() - loader.startTime;
        List<AdItem> loaders = loader.loaders;
        if (loaders != null && loaders.size() == 1) {
            LoadStats.reportLoad(true, loader.placementId, loader.adInfo.getRid(), loader.adInfo.getSid(),
                    true, loader.retCode, loader.errorMessage, fromCache ? "cache" : "normal", duration,
                    loader.getFirstLoader().getStatsInfo(), loader.adInfo.getLoadAst(), loader.adInfo.isFirstLoad());
            return;
        }
        String placementId = loader.placementId;
        String rid = loader.adInfo.getRid();
        String sid = loader.adInfo.getSid();
        int retCode = loader.retCode;
        String errorMessage = loader.errorMessage;
        String s;
        if (fromCache) {
            s = "cache";
        } else {
            s = "normal";
        }
        LoadStats.reportLoad(true, placementId, rid, sid, true, retCode, errorMessage, s, duration, "-2",
                loader.adInfo.getLoadAst(), loader.adInfo.isFirstLoad());
    }

    /**
     * Entries with a non-empty hb_dsp_type become bids for BidManager; all others become AdItems.
     * For example, one bid and two ads give a loaders list of two. If every entry is a bid,
     * loaders keeps its previous value.
     */
    public static void parseAds(BaseLoader loader, JSONArray array) throws JSONException {
        if (array.length() != 0) {
            ArrayList<AdItem> list = new ArrayList<>();
            ArrayList<BidItem> bids = new ArrayList<>();
            int i = 0;
            while (i < array.length()) {
                BidItem bid = null;
                JSONObject jsonObject = array.getJSONObject(i);
                if (!TextUtils.isEmpty(jsonObject == null ? "" : jsonObject.optString("hb_dsp_type"))) {
                    if (!TextUtils.isEmpty(jsonObject.optString("hb_dsp_type"))) {
                        try {
                            bid = new BidItem(jsonObject);
                        } catch (JSONException e) {
                            // A bid that cannot be parsed is skipped.
                        }
                    }
                    if (bid != null) {
                        bids.add(bid);
                    }
                } else {
                    // Each ad inherits the request's load ast and first-load flag so later stats
                    // match the request.
                    AdItem item = new AdItem(jsonObject);
                    item.setLoadAst(loader.adInfo.getLoadAst());
                    item.setIsFirstLoad(loader.adInfo.isFirstLoad());
                    AppStatusHelper.updateStatus(item);
                    list.add(item);
                }
                i++;
            }
            if (bids.size() > 0) {
                BidManager.init();
                BidManager.addBids(bids);
            }
            if (!isNullOrEmpty(list)) {
                loader.loaders = list;
                loader.setupLoaders(list);
                loader.adInfo.getPlacementId();
                array.length();
            }
        }
    }

    /**
     * Builds the requester that doLoad executes once per load.
     */
    public abstract AdRequester createView();

    /**
     * Serves the given items from cache; the result is only used by the non-preload branch of
     * doLoad to pick the callback.
     */
    public abstract boolean loadFromCache(List<AdItem> loaders, boolean notifyLoaded);

    /**
     * Called only after a server response has been parsed, processed and reported.
     */
    public abstract void onAdLoaded();

    /**
     * Can be called from doLoad, from serverCallback, or from loadAd for an empty placement.
     */
    public abstract void onLoadError(AdError error);
}
