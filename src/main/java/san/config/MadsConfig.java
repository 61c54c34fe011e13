package san.config;

import android.content.Context;
import android.support.v4.media.b_2;
import android.text.TextUtils;

import com.brivatix.utils.ConfigStore;
import com.brivatix.utils.ContextHolder;
import com.brivatix.utils.RomUtils;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import android.app.Activity;
import android.content.Intent;
import com.brivatix.ads.CommonActivityLifecycle;
import com.brivatix.common.offline.OfflineNetGuideActivity;
import com.brivatix.utils.SdkUtils;
import san.ad.NativeAd;
import san.decoder.DecoderState;
import san.log.Logger;

/**
 * 广告配置读取
 */
public final class MadsConfig {

    /**
     * Cached tri-state for isMiuiBundleEnabled: -1 means not yet resolved, 0 means disabled and 1
     * means enabled. A resolved state is kept for the life of the process.
     */
    private static int miuiBundleState = -1;

    /**
     * get impression minTime
     */
    private static Integer impressionMinTime;
    /**
     * The value is resolved on the first call and cached. Later changes to mads_config are not
     * seen until the process restarts.
     */
    public static int getImpressionMinTime() {
        if (null == impressionMinTime) {
            // The default depends on effective_show: 1000 when it is on, otherwise 100. An
            // impression_min_time entry in mads_config overrides either default.
            impressionMinTime = isEffectiveShow() ? 1 * 1000 : 100;
            // The default is assigned before parsing, so malformed JSON still leaves a cached
            // value and the config is never read again.
            try {
                String config = ConfigStore.getConfig(ContextHolder.getContext(), "mads_config");
                if (!TextUtils.isEmpty(config)) {
                    JSONObject jsonObject = new JSONObject(config);
                    impressionMinTime = jsonObject.optInt("impression_min_time", impressionMinTime);
                }
            } catch (Exception e) {
                Logger.error("MadsConfig", e);
            }
        }
        return impressionMinTime;
    }

    private static Boolean effectiveShow;
    public static boolean isEffectiveShow() {
        if (null == effectiveShow) {
            effectiveShow = false;
            try {
                String config = ConfigStore.getConfig(ContextHolder.getContext(), "mads_config");
                if (!TextUtils.isEmpty(config)) {
                    JSONObject jsonObject = new JSONObject(config);
                    effectiveShow = jsonObject.optBoolean("effective_show", effectiveShow);
                }
            } catch (Exception e) {
                Logger.error("MadsConfig", e);
            }
        }
        return effectiveShow;
    }

    private static Integer impressionMinPercentage;
    public static int getImpressionMinPercentage() {
        if (null == impressionMinPercentage) {
            impressionMinPercentage = 50;
            try {
                String config = ConfigStore.getConfig(ContextHolder.getContext(), "mads_config");
                if (!TextUtils.isEmpty(config)) {
                    JSONObject jsonObject = new JSONObject(config);
                    impressionMinPercentage = jsonObject.optInt("impression_min_percentage", impressionMinPercentage);
                }
            } catch (Exception e) {
                Logger.error("MadsConfig", e);
            }
        }
        return impressionMinPercentage;
    }

    private static Integer impressionMinPx;
    /**
     * A missing key, empty config or parse failure gives 0, and that result is cached like any
     * other.
     */
    public static Integer getImpressionMinPx() {
        if (null == impressionMinPx) {
            impressionMinPx = 0;
            String config = ConfigStore.getConfig(ContextHolder.getContext(), "mads_config");
            if (!TextUtils.isEmpty(config)) {
                try {
                    JSONObject jsonObject = new JSONObject(config);
                    impressionMinPx = jsonObject.optInt("impression_min_px", impressionMinPx);
                } catch (Exception e) {
                    Logger.error("MadsConfig", e);
                }
            }
        }
        return impressionMinPx;
    }

    private static Integer bannerImpressionMinPx;
    public static Integer getBannerImpressionMinPx() {
        if (null == bannerImpressionMinPx) {
            // When effective_show is on, this returns null without caching it, so each call checks
            // effective_show again. Callers unboxing the result must handle null.
            if (isEffectiveShow()) {
                return bannerImpressionMinPx;
            }
            // When effective_show is off, the default is 1 unless banner_impression_min_px
            // overrides it.
            bannerImpressionMinPx = 1;
            String config = ConfigStore.getConfig(ContextHolder.getContext(), "mads_config");
            if (!TextUtils.isEmpty(config)) {
                try {
                    JSONObject jsonObject = new JSONObject(config);
                    bannerImpressionMinPx = jsonObject.optInt("banner_impression_min_px", bannerImpressionMinPx);
                } catch (Exception e) {
                    Logger.error("MadsConfig", e);
                }
            }
        }
        return bannerImpressionMinPx;
    }

    public static int getReadTimeout() {
        try {
            String config = ConfigStore.getConfig(ContextHolder.getContext(), "mads_config");
            if (!TextUtils.isEmpty(config)) {
                JSONObject jsonObject = new JSONObject(config);
                // The has() check keeps a missing key on the 60000 default. A present but
                // non-numeric value also falls back to 60000 through optInt. Nothing is cached, so
                // the config is parsed on every call.
                if (jsonObject.has("read_timeout")) {
                    return jsonObject.optInt("read_timeout", 60000);
                }
            }
        } catch (Exception e) {
            Logger.error("MadsConfig", e);
        }
        return 60000;
    }

    public static int getConnectTimeout() {
        try {
            String config = ConfigStore.getConfig(ContextHolder.getContext(), "mads_config");
            if (!TextUtils.isEmpty(config)) {
                JSONObject jsonObject = new JSONObject(config);
                // Same rules as the read timeout, with a default of 30000.
                if (jsonObject.has("connect_timeout")) {
                    return jsonObject.optInt("connect_timeout", 30000);
                }
            }
        } catch (Exception e) {
            Logger.error("MadsConfig", e);
        }
        return 30000;
    }

    /**
     * retry delay, default 10000
     */
    public static int getRetryDelay(){
        // Not cached. Each call reads mads_config again, so updates take effect on the next call.
        int retryDelay = 10 * 1000;
        String config = ConfigStore.getConfig(ContextHolder.getContext(), "mads_config");
        if (TextUtils.isEmpty(config)) {
            return retryDelay;
        }
        try {
            JSONObject jsonObject = new JSONObject(config);
            retryDelay = jsonObject.optInt("retry_delay", retryDelay);
        } catch (Exception e) {
            Logger.error("MadsConfig", e);
        }
        return retryDelay;
    }

    /**
     * get determine frequency time
     */
    private static Integer determineFrequencyTime;
    public static int getDetermineFrequencyTime() {
        if (null == determineFrequencyTime) {
            determineFrequencyTime = 100;
            try {
                String config = ConfigStore.getConfig(ContextHolder.getContext(), "mads_config");
                if (!TextUtils.isEmpty(config)) {
                    JSONObject jsonObject = new JSONObject(config);
                    determineFrequencyTime = jsonObject.optInt("determine_frequency_time", determineFrequencyTime);
                }
            } catch (Exception e) {
                Logger.error("MadsConfig", e);
            }
        }
        return determineFrequencyTime;
    }

    /**
     * whether requests use gzip, default false
     */
    public static boolean isGzipRequest() {
        try {
            String config = ConfigStore.getConfig(ContextHolder.getContext(), "mads_config");
            if (TextUtils.isEmpty(config)) {
                return false;
            }
            JSONObject jsonObject = new JSONObject(config);
            return jsonObject.optBoolean("gzip_request", false);
        } catch (Exception e) {
            Logger.error("MadsConfig", e);
        }
        return false;
    }

    /**
     * whether video auto replay is enabled, default false
     */
    public static boolean isVAutoReplayEnabled() {
        // This reads its own config key, v_auto_replay, not mads_config.
        String config = ConfigStore.getConfig(ContextHolder.getContext(), "v_auto_replay");
        try {
            if (TextUtils.isEmpty(config)) {
                return false;
            }
            JSONObject jsonObject = new JSONObject(config);
            return jsonObject.optBoolean("enable", false);
        } catch (Exception e) {
            Logger.error("MadsConfig", e);
        }
        return false;
    }

    /**
     * whether the mraid browser is used, default true
     */
    public static boolean isMraidBrowser() {
        try {
            String config = ConfigStore.getConfig(ContextHolder.getContext(), "mads_config");
            if (!TextUtils.isEmpty(config)) {
                JSONObject jsonObject = new JSONObject(config);
                return jsonObject.optBoolean("mraid_browser", true);
            }
        } catch (Exception e) {
            Logger.error("MadsConfig", e);
        }
        return true;
    }

    /**
     * mads_hb flag, default true
     */
    public static boolean isMadsHb() {
        try {
            String config = ConfigStore.getConfig(ContextHolder.getContext(), "mads_config");
            if (!TextUtils.isEmpty(config)) {
                JSONObject jsonObject = new JSONObject(config);
                return jsonObject.optBoolean("mads_hb", true);
            }
        } catch (Exception e) {
            Logger.error("MadsConfig", e);
        }
        return true;
    }
    /**
     * whether stats for mads preload are allowed, default false
     */
    public static boolean isAllowStatsMadsPreload() {
        try {
            String config = ConfigStore.getConfig(ContextHolder.getContext(), "mads_config");
            if (!TextUtils.isEmpty(config)) {
                JSONObject jsonObject = new JSONObject(config);
                return jsonObject.optBoolean("allow_stats_mads_preload", false);
            }
        } catch (Exception e) {
            Logger.error("MadsConfig", e);
        }
        return false;
    }

    /**
     * button characters count, default 15
     */
    public static int getBtnCharactersCount() {
        try {
            String config = ConfigStore.getConfig(ContextHolder.getContext(), "mads_config");
            if (TextUtils.isEmpty(config)) {
                return 15;
            }

            JSONObject jsonObject = new JSONObject(config);
            return jsonObject.optInt("btn_characters_count", 15);
        } catch (Exception e) {
            Logger.error("MadsConfig", e);
        }
        return 15;
    }

    public static boolean isMadsFairBidding() {
        try {
            String config = ConfigStore.getConfig(ContextHolder.getContext(), "mads_config");
            if (!TextUtils.isEmpty(config)) {
                JSONObject jsonObject = new JSONObject(config);
                return jsonObject.optBoolean("mads_fair_bidding", false);
            }
        } catch (Exception e) {
            Logger.error("MadsConfig", e);
        }
        return false;
    }

    public static boolean isMiuiBundleEnabled() {
        try {
            // Only the -1 state does any work. Once the state is set to 0 or 1, later calls return
            // that cached answer.
            if (miuiBundleState == -1) {
                boolean enable = false;
                // Non-MIUI devices are never enabled, and that result is cached as 0.
                if (RomUtils.isMiui()) {
                    Context context = ContextHolder.getContext();
                    String config = ConfigStore.getInstance().getStringConfig(context, "miui_bundle_config", "");
                    if (!TextUtils.isEmpty(config)) {
                        JSONObject jsonObject = new JSONObject(config);
                        // With no miui_max_ver entry there is no version cap.
                        int max = jsonObject.optInt("miui_max_ver", Integer.MAX_VALUE);
                        String version = RomUtils.getMiuiVersion();
                        // A non-numeric version string throws here. The state then stays -1, so
                        // the next call tries again, and this call returns false.
                        int verCode = Integer.parseInt(version);
                        // A version above miui_max_ver disables the bundle whatever
                        // miui_bundle_enable says. For example, with max 12, version 13 gives
                        // false.
                        if (verCode <= max) {
                            enable = jsonObject.optBoolean("miui_bundle_enable", false);
                        }
                    }
                }
                if (enable) {
                    miuiBundleState = 1;
                } else {
                    miuiBundleState = 0;
                }
            }
            return miuiBundleState == 1;
        } catch (Exception e) {
            Logger.error("MadsConfig", e);
        }
        return false;
    }

    /**
     * get splash click config
     */
    public static ArrayList<Boolean> getSplashClickConfig() {
        ArrayList<Boolean> list = new ArrayList<>();
        list.add(true);
        list.add(true);
        list.add(true);
        try {
            String adConfig = ConfigStore.getConfig(ContextHolder.getContext(), "mads_config");

            if (TextUtils.isEmpty(adConfig)) {
                return list;
            }

            JSONObject jsonObject = new JSONObject(adConfig);

            String clickConfig = jsonObject.optString("splash_click_config", "111");

            StringBuilder stringBuilder = new StringBuilder(clickConfig);

            // Each of the three characters is a flag, and only the digit 1 means true. For
            // example, "101" gives skip true, action button false and image true.
            if (stringBuilder.length() == 3) {
                // A non-digit character throws before anything is inserted, which leaves the three
                // default true values.
                boolean skip = Integer.parseInt(stringBuilder.substring(0, 1)) == 1;
                boolean actionBtn = Integer.parseInt(stringBuilder.substring(1, 2)) == 1;
                boolean image = Integer.parseInt(stringBuilder.substring(2, 3)) == 1;

                list.add(0, skip);
                list.add(1, actionBtn);
                list.add(2, image);
            }

        } catch (Exception ex) {
            b_2.t(ex, new StringBuilder("#getSplashClickConfig "), "MadsConfig");
        }
        return list;
    }

    public static long getSplashLoadTimeout() {
        long splashLoadTimeout = 10 * 1000L;
        try {
            String adConfig = ConfigStore.getConfig(ContextHolder.getContext(),
                    "mads_config");
            if (!TextUtils.isEmpty(adConfig)) {
                JSONObject jsonObject = new JSONObject(adConfig);
                splashLoadTimeout = jsonObject.optLong(
                        "splash_load_timeout", splashLoadTimeout);
            }
        } catch (Exception ignored) {
        }

        return splashLoadTimeout;
    }

    /**
     * get ad count , default 1
     */
    public static int getAdCount(int posId) {
        String adConfig = ConfigStore.getConfig(ContextHolder.getContext(), "ad_advance_info");
        if (TextUtils.isEmpty(adConfig)) {
            return 1;
        }

        try {
            JSONObject jsonObject = new JSONObject(adConfig);

            // A per-position key overrides the generic ad_count. For example, posId 5 looks up
            // "ad_count_5" first.
            if ((jsonObject.has("ad_count_"+posId))) {
                // getInt throws on a non-numeric value, and the catch then returns 1 instead of
                // consulting ad_count.
                return jsonObject.getInt("ad_count_"+posId);
            } else {
                int count = jsonObject.optInt("ad_count", 1);
                return count;
            }
        } catch (Exception e) {
            Logger.error("MadsConfig", e);
        }
        return 1;
    }

    /**
     * get ad offline count , default 1
     */
    public static int getAdOfflineCount(int posId) {
        String adConfig = ConfigStore.getConfig(ContextHolder.getContext(), "ad_advance_info");
        if (TextUtils.isEmpty(adConfig)) {
            return 1;
        }

        try {
            JSONObject jsonObject = new JSONObject(adConfig);

            // There is no generic fallback key here. Without ad_offline_count_<posId>, the result
            // is 1.
            if ((jsonObject.has("ad_offline_count_"+posId))) {
                return jsonObject.getInt("ad_offline_count_"+posId);
            }
        } catch (Exception e) {
            Logger.error("MadsConfig", e);
        }
        return 1;
    }

    /**
     * if cache ad enable, default false
     */

    public static boolean isCacheAdEnable(Context context) {
        String adConfig = ConfigStore.getConfig(context, "ad_advance_info");
        try {

            if (TextUtils.isEmpty(adConfig)) {
                return false;
            }
            JSONObject jsonObject = new JSONObject(adConfig);

            // A missing key, empty config or parse failure all give false.
            if ((jsonObject.has("cache_ad_enable"))) {
                return jsonObject.optBoolean("cache_ad_enable", false);
            }
        } catch (Exception e) {
            Logger.error("MadsConfig", e);
        }

        return false;
    }

    /**
     * get offline posIds
     *
     * @return posIds
     */
    public static List<String> getOfflinePosIds() {
        List<String> posIdList = new ArrayList<>();
        List<String> priorityList = new ArrayList<>();
        // get priority list
        try {
            String priorityConfig = ConfigStore.getConfig(ContextHolder.getContext(), "ad_advance_info");
            if (!TextUtils.isEmpty(priorityConfig)) {
                JSONObject jsonObject = new JSONObject(priorityConfig);
                JSONArray jsonArray;
                // The offline-specific priority list, priority_adids_offline_ads, takes
                // precedence. If that key is absent or not an array, the general priority_adids
                // list is used instead.
                if (jsonObject.has("priority_adids_"+"offline_ads")
                        && (jsonArray = jsonObject.optJSONArray("priority_adids_"+"offline_ads")) != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        priorityList.add(jsonArray.getString(i));
                    }
                } else {
                    JSONArray defaultArray = jsonObject.optJSONArray("priority_adids");
                    if (defaultArray != null) {
                        for (int i = 0; i < defaultArray.length(); i++) {
                            priorityList.add(defaultArray.getString(i));
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("MadsConfig", e);
        }

        // validList collects live positions that are in the priority list. posIdList collects the
        // other live positions in config order.
        List<String> validList = new ArrayList<>();
        try {
            String offlineAdsConfig = com.brivatix.utils.OfflineAdsHelper.getConfig();

            if (TextUtils.isEmpty(offlineAdsConfig)) {
                return posIdList;
            }

            JSONObject jsonObject = new JSONObject(offlineAdsConfig);

            if ((jsonObject.has("offline_ads"))) {
                // offline_ads is read as a string and parsed again, so the config must hold the
                // array encoded as a string.
                String offlineAdsJson = jsonObject.getString("offline_ads");
                JSONArray jsonArray = new JSONArray(offlineAdsJson);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json = jsonArray.getJSONObject(i);
                    long posId = json.getLong("pos_id");
                    JSONArray times = json.getJSONArray("ranges");
                    for (int j = 0; j < times.length(); j++) {
                        JSONObject timeJson = times.getJSONObject(j);
                        long launch;
                        // launch is preferred, and start is used only when launch is absent.
                        if (timeJson.has("launch")) {
                            launch = timeJson.getLong("launch");
                        } else {
                            launch = timeJson.getLong("start");
                        }

                        long end = timeJson.getLong("end");
                        // Range bounds are compared in seconds. The current time is converted from
                        // milliseconds by dividing by 1000.
                        long currentTime = san.time.TimeHelper.getInstance().getCurrentTimeMillis() / 1000;
                        // Both bounds are exclusive, and a launch of -1 turns off that range. For
                        // example, with launch 100 and end 200, a current time of 100 or 200 does
                        // not match.
                        if (launch != -1 && currentTime > launch && currentTime < end) {
                            if (priorityList.contains(String.valueOf(posId))) {
                                validList.add(String.valueOf(posId));
                            } else {
                                posIdList.add(String.valueOf(posId));
                            }
                            // Only the first matching range counts, so each offline_ads entry adds
                            // its position at most once.
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            b_2.t(e, new StringBuilder("#getOfflinePosIdsConfig "), "MadsConfig");
        }
        if (!validList.isEmpty()) {
            Arrays.toString(validList.toArray());
            // retainAll keeps priority-list order, so live priority positions come out in the
            // configured priority order, not in offline_ads order.
            priorityList.retainAll(validList);
            // Priority positions go in front of the rest. For example, with priority ["3","1"] and
            // live positions 1, 2 and 3, the result is ["3","1","2"].
            posIdList.addAll(0, priorityList);
        }
        Arrays.toString(posIdList.toArray());
        return posIdList;
    }

    // Rolling counters that steer the branches below.
    private static int stateA = 1;
    private static int stateB = 0;
    public static char[] charTable;
    public static int offsetKey;
    public static boolean flagOne;
    public static boolean flagTwo;
    public static final byte[] encodedKey;
    public static final int SEED;

    static {
        initTables();
        encodedKey = new byte[]{};
        SEED = 77;
        int next = stateA + 97;
        stateB = next % 128;
        if ((next % 2 != 0 ? 11 : 57) == 11) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public static void initTables() {
        flagOne = true;
        charTable = new char[]{};
        flagTwo = true;
        offsetKey = 60;
    }

    public static boolean isUploadStatis() {
        int next = stateB + 119;
        stateA = next % 128;
        int parity = next % 2;
        Throwable error;
        failed: {
            String config;
            parse: {
                useDefault: {
                    boolean empty;
                    try {
                        if ((parity == 0 ? 23 : 99) == 99) {
                            config = SdkUtils.getConfig(ContextHolder.getContext(), "source_load_config");
                            if ((TextUtils.isEmpty(config) ? 0 : 1) != 1) {
                                break useDefault;
                            }
                            break parse;
                        }
                        config = SdkUtils.getConfig(ContextHolder.getContext(), "source_load_config");
                        empty = TextUtils.isEmpty(config);
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                    try {
                        try {
                            int trap = 98 / 0;
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                    } catch (Throwable ex) {
                        throw ex;
                    }
                    if (!empty) {
                        break parse;
                    }
                }
                int nextDefault = stateA + 49;
                stateB = nextDefault % 128;
                int parityDefault = nextDefault % 2;
                return false;
            }
            boolean uploadStatis;
            try {
                uploadStatis = new JSONObject(config).optBoolean("is_upload_statis", false);
            } catch (Exception ex) {
                error = ex;
                break failed;
            }
            int nextParsed = stateA + 93;
            stateB = nextParsed % 128;
            int parityParsed = nextParsed % 2;
            return uploadStatis;
        }
        error.getMessage();
        return false;
    }

    public static int getMaxVideoCount() {
        int next = stateA + 83;
        stateB = next % 128;
        int parity = next % 2;
        Throwable error;
        failed: {
            String config;
            parse: {
                useDefault: {
                    boolean empty;
                    try {
                        if ((parity != 0 ? 1 : 0) == 0) {
                            config = SdkUtils.getConfig(ContextHolder.getContext(), "source_load_config");
                            if ((TextUtils.isEmpty(config) ? 97 : 52) != 97) {
                                break parse;
                            }
                            break useDefault;
                        }
                        config = SdkUtils.getConfig(ContextHolder.getContext(), "source_load_config");
                        empty = TextUtils.isEmpty(config);
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                    try {
                        try {
                            int trap = 65 / 0;
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                    } catch (Throwable ex) {
                        throw ex;
                    }
                    if (!empty) {
                        break parse;
                    }
                }
                int nextDefault = stateA + 79;
                stateB = nextDefault % 128;
                if (nextDefault % 2 != 0) {
                    try {
                        int trap = 92 / 0;
                        return 2;
                    } catch (Throwable ex) {
                        throw ex;
                    }
                }
                return 2;
            }
            try {
                return new JSONObject(config).optInt("max_video_count", 2);
            } catch (Exception ex) {
                error = ex;
            }
        }
        error.getMessage();
        return 2;
    }

    public static int getMaxAppCount() {
        int next = stateA + 59;
        stateB = next % 128;
        int parity = next % 2;
        int zero = 0;
        int branch = parity != 0 ? 0 : 1;
        useDefault: {
            Throwable error;
            try {
                if (branch == 1) {
                    String config = SdkUtils.getConfig(ContextHolder.getContext(), "source_load_config");
                    if ((!TextUtils.isEmpty(config) ? 1 : zero) != 0) {
                        return new JSONObject(config).optInt("max_app_count", 2);
                    }
                    break useDefault;
                }
                TextUtils.isEmpty(SdkUtils.getConfig(ContextHolder.getContext(), "source_load_config"));
            } catch (Exception ex) {
                error = ex;
                error.getMessage();
                return 2;
            }
            try {
                try {
                    throw null;
                } catch (Exception ex) {
                    error = ex;
                }
            } catch (Throwable ex) {
                throw ex;
            }
            error.getMessage();
            return 2;
        }
        int nextDefault = stateB + 93;
        stateA = nextDefault % 128;
        int parityDefault = nextDefault % 2;
        return 2;
    }

    public static boolean isPingHandleMarket() {
        String config = SdkUtils.getConfig(ContextHolder.getContext(), "mads_config");
        boolean empty = TextUtils.isEmpty(config);
        int one = 1;
        if ((empty ? 1 : 0) != 1) {
            try {
                return new JSONObject(config).optBoolean("ping_handle_market", false);
            } catch (Exception e) {
                Logger.error("MadsConfig", e);
                return false;
            }
        }
        int next = stateA + 17;
        int current = stateB = next % 128;
        int parity = next % 2;
        int nextCheck = current + 89;
        stateA = nextCheck % 128;
        if ((nextCheck % 2 == 0 ? 0 : one) != 0) {
            return false;
        }
        try {
            int trap = 85 / 0;
            return false;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static int getSkipPoint() {
        int next = stateA + 101;
        stateB = next % 128;
        int parity = next % 2;
        useDefault: {
            int skipPoint;
            try {
                String config = SdkUtils.getConfig(ContextHolder.getContext(), "full_ad_config");
                if ((TextUtils.isEmpty(config) ? 28 : 60) != 60) {
                    break useDefault;
                }
                skipPoint = new JSONObject(config).optInt("skip_point", -1);
            } catch (Exception e) {
                Logger.error("MadsConfig", e);
                return -1;
            }
            int nextParsed = stateA + 23;
            stateB = nextParsed % 128;
            int parityParsed = nextParsed % 2;
            return skipPoint;
        }
        int nextDefault = stateB + 39;
        stateA = nextDefault % 128;
        if ((nextDefault % 2 == 0 ? 8 : 38) != 8) {
            return -1;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static boolean isRetryOnConnectionFailure() {
        int next = stateA + 105;
        stateB = next % 128;
        int parity = next % 2;
        int one = 1;
        String config;
        if ((parity != 0 ? 0 : 1) != 0) {
            config = SdkUtils.getConfig(ContextHolder.getContext(), "mads_config");
            if ((TextUtils.isEmpty(config) ? 36 : 59) != 59) {
                return true;
            }
        } else {
            config = SdkUtils.getConfig(ContextHolder.getContext(), "mads_config");
            boolean empty = TextUtils.isEmpty(config);
            try {
                int trap = 98 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (empty) {
                return true;
            }
        }
        boolean retry;
        try {
            retry = new JSONObject(config).optBoolean("ping_retryOnConnectionFailure", true);
        } catch (Exception e) {
            Logger.error("MadsConfig", e);
            return true;
        }
        int nextParsed = stateB + 61;
        stateA = nextParsed % 128;
        if ((nextParsed % 2 != 0 ? 0 : one) != 0) {
            try {
                int trap = 70 / 0;
                return retry;
            } catch (Throwable e) {
                throw e;
            }
        }
        return retry;
    }

    // Builds a 23-byte class name from encodedKey into result[0].
    private static void decodeParamClassName(Object[] result) {
        byte[] key = encodedKey;
        byte[] out = new byte[23];
        int value = 97;
        int keyIndex = 4;
        int outIndex;
        if ((key == null ? 0 : 1) != 1) {
            int next = stateA + 11;
            stateB = next % 128;
            int parity = next % 2;
            outIndex = 0;
            value = keyIndex + -value - 8;
            keyIndex = 4 + 1;
            int nextAgain = stateB + 35;
            stateA = nextAgain % 128;
            int parityAgain = nextAgain % 2;
        } else {
            outIndex = 0;
        }
        while (true) {
            out[outIndex] = (byte) value;
            int following = outIndex + 1;
            if (outIndex == 22) {
                result[0] = new String(out, 0);
                return;
            }
            byte b = key[keyIndex];
            outIndex = following;
            value = value + -b - 8;
            keyIndex++;
            int next = stateB + 35;
            stateA = next % 128;
            int parity = next % 2;
        }
    }

    public static boolean isEncodedFlagEnabled() {
        int next = stateB + 65;
        stateA = next % 128;
        int parity = next % 2;
        useDefault: {
            Throwable error;
            try {
                if (parity != 0) {
                    String config = SdkUtils.getConfig(ContextHolder.getContext(), "source_load_config");
                    if ((TextUtils.isEmpty(config) ? 0 : 1) != 0) {
                        JSONObject object = new JSONObject(config);
                        int offset = TextUtils.indexOf("", '0') + 128;
                        Object[] decoded = new Object[1];
                        decodeString(offset, null, null,
                                "",
                                decoded);
                        return object.optBoolean(((String) decoded[0]).intern(), false);
                    }
                    break useDefault;
                }
                TextUtils.isEmpty(SdkUtils.getConfig(ContextHolder.getContext(), "source_load_config"));
            } catch (Exception ex) {
                error = ex;
                error.getMessage();
                return false;
            }
            try {
                try {
                    throw null;
                } catch (Exception ex) {
                    error = ex;
                }
            } catch (Throwable ex) {
                throw ex;
            }
            error.getMessage();
            return false;
        }
        int nextDefault = stateB + 85;
        stateA = nextDefault % 128;
        if (nextDefault % 2 != 0) {
            return false;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static int getRewardedTime() {
        useDefault: {
            int rewardedTime;
            try {
                String config = SdkUtils.getConfig(ContextHolder.getContext(), "full_ad_config");
                if ((TextUtils.isEmpty(config) ? 51 : 38) == 51) {
                    break useDefault;
                }
                rewardedTime = new JSONObject(config).optInt("rewarded_time", -1);
            } catch (Exception e) {
                Logger.error("MadsConfig", e);
                return -1;
            }
            int next = stateB + 7;
            stateA = next % 128;
            if ((next % 2 == 0 ? 46 : 23) == 23) {
                return rewardedTime;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = stateA + 125;
        stateB = next % 128;
        int parity = next % 2;
        return -1;
    }

    public static int getRetryCount() {
        int next = stateB + 23;
        stateA = next % 128;
        String config;
        int nextDefault;
        if (next % 2 == 0) {
            config = SdkUtils.getConfig(ContextHolder.getContext(), "mads_config");
            boolean empty = TextUtils.isEmpty(config);
            int zero = 0;
            int emptyFlag;
            try {
                int trap = 64 / 0;
                emptyFlag = empty ? 1 : zero;
            } catch (Throwable e) {
                throw e;
            }
            if (emptyFlag == 1) {
                nextDefault = stateA + 99;
                stateB = nextDefault % 128;
                int parity = nextDefault % 2;
                return 2;
            }
        } else {
            config = SdkUtils.getConfig(ContextHolder.getContext(), "mads_config");
            if ((TextUtils.isEmpty(config) ? 91 : 2) == 91) {
                nextDefault = stateA + 99;
                stateB = nextDefault % 128;
                int parity = nextDefault % 2;
                return 2;
            }
        }
        try {
            return new JSONObject(config).optInt("ping_retry_count", 2);
        } catch (Exception e) {
            Logger.error("MadsConfig", e);
            return 2;
        }
    }

    public static int getMaxRetryCount() {
        int next = stateB + 51;
        stateA = next % 128;
        int parity = next % 2;
        Throwable error;
        failed: {
            String config;
            parse: {
                useDefault: {
                    boolean empty;
                    try {
                        int zero = 0;
                        if ((parity == 0 ? 0 : 1) != 0) {
                            config = SdkUtils.getConfig(ContextHolder.getContext(), "source_load_config");
                            if ((!TextUtils.isEmpty(config) ? 1 : zero) != 1) {
                                break useDefault;
                            }
                            break parse;
                        }
                        config = SdkUtils.getConfig(ContextHolder.getContext(), "source_load_config");
                        empty = TextUtils.isEmpty(config);
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                    int marker;
                    try {
                        try {
                            int trap = 32 / 0;
                            marker = empty ? 49 : 47;
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                    } catch (Throwable ex) {
                        throw ex;
                    }
                    if (marker != 49) {
                        break parse;
                    }
                }
                int nextDefault = stateB + 107;
                stateA = nextDefault % 128;
                int parityDefault = nextDefault % 2;
                return 3;
            }
            try {
                return new JSONObject(config).optInt("max_retry_count", 3);
            } catch (Exception ex) {
                error = ex;
            }
        }
        error.getMessage();
        return 3;
    }

    public static int getMaxAppCountFallback() {
        int next = stateB + 103;
        stateA = next % 128;
        int parity = next % 2;
        useDefault: {
            Throwable error;
            try {
                if ((parity == 0 ? 1 : 0) != 1) {
                    String config = SdkUtils.getConfig(ContextHolder.getContext(), "source_load_config");
                    if (TextUtils.isEmpty(config)) {
                        break useDefault;
                    }
                    return new JSONObject(config).optInt("max_app_count", 5);
                }
                TextUtils.isEmpty(SdkUtils.getConfig(ContextHolder.getContext(), "source_load_config"));
            } catch (Exception ex) {
                error = ex;
                error.getMessage();
                return 5;
            }
            try {
                try {
                    throw null;
                } catch (Exception ex) {
                    error = ex;
                }
            } catch (Throwable ex) {
                throw ex;
            }
            error.getMessage();
            return 5;
        }
        int nextDefault = stateA + 9;
        stateB = nextDefault % 128;
        int parityDefault = nextDefault % 2;
        return 5;
    }

    public static int getRewardTimeout() {
        int next = stateA + 9;
        stateB = next % 128;
        int parity = next % 2;
        useDefault: {
            Throwable error;
            failed: {
                String config;
                parse: {
                    boolean empty;
                    try {
                        int zero = 0;
                        if ((parity != 0 ? 64 : 20) != 64) {
                            config = SdkUtils.getConfig(ContextHolder.getContext(), "source_load_config");
                            if ((!TextUtils.isEmpty(config) ? 1 : zero) != 0) {
                                break parse;
                            }
                            break useDefault;
                        }
                        config = SdkUtils.getConfig(ContextHolder.getContext(), "source_load_config");
                        empty = TextUtils.isEmpty(config);
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                    int marker;
                    try {
                        try {
                            int trap = 41 / 0;
                            marker = empty ? 37 : 44;
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                    } catch (Throwable ex) {
                        throw ex;
                    }
                    if (marker == 37) {
                        break useDefault;
                    }
                }
                try {
                    return new JSONObject(config).optInt("rw_timeout", 60000);
                } catch (Exception ex) {
                    error = ex;
                }
            }
            error.getMessage();
            return 60000;
        }
        int nextDefault = stateA + 123;
        stateB = nextDefault % 128;
        int parityDefault = nextDefault % 2;
        return 60000;
    }

    public static boolean isHttpRedirect() {
        int next = stateB + 85;
        stateA = next % 128;
        int parity = next % 2;
        useDefault: {
            Exception error;
            failed: {
                String config;
                parse: {
                    boolean empty;
                    try {
                        if ((parity == 0 ? 0 : 1) != 0) {
                            config = SdkUtils.getConfig(ContextHolder.getContext(), "mads_config");
                            if (!TextUtils.isEmpty(config)) {
                                break parse;
                            }
                            break useDefault;
                        }
                        config = SdkUtils.getConfig(ContextHolder.getContext(), "mads_config");
                        empty = TextUtils.isEmpty(config);
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                    try {
                        try {
                            int trap = 12 / 0;
                            if (empty) {
                                break useDefault;
                            }
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                    } catch (Throwable ex) {
                        throw ex;
                    }
                }
                try {
                    return new JSONObject(config).optBoolean("http_redirect", false);
                } catch (Exception ex) {
                    error = ex;
                }
            }
            Logger.error("MadsConfig", error);
        }
        int nextDefault = stateA + 87;
        stateB = nextDefault % 128;
        if ((nextDefault % 2 != 0 ? 18 : 87) != 87) {
            try {
                int trap = 23 / 0;
                return false;
            } catch (Throwable e) {
                throw e;
            }
        }
        return false;
    }

    public static int getClosePoint() {
        int zero = 0;
        useDefault: {
            int closePoint;
            try {
                String config = SdkUtils.getConfig(ContextHolder.getContext(), "full_ad_config");
                if ((TextUtils.isEmpty(config) ? 0 : 1) == 0) {
                    break useDefault;
                }
                closePoint = new JSONObject(config).optInt("close_point", 0);
            } catch (Exception e) {
                Logger.error("MadsConfig", e);
                return 0;
            }
            int next = stateA + 105;
            stateB = next % 128;
            if ((next % 2 == 0 ? 1 : zero) == 1) {
                return closePoint;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = stateA + 29;
        stateB = next % 128;
        int parity = next % 2;
        return 0;
    }

    // Maps the given bytes, chars or codes through charTable into result[0].
    private static void decodeString(int offset, int[] codes, String chars, String bytes, Object[] result) {
        try {
            byte[] byteData = (byte[]) (bytes != null ? bytes.getBytes("ISO-8859-1") : bytes);
            char[] charData = (char[]) (chars != null ? chars.toCharArray() : chars);
            Object lock = DecoderState.lock;
            String fromBytes;
            fromBytesDone: {
                String fromChars;
                fromCharsDone: {
                    String fromCodes;
                    synchronized (lock) {
                        char[] table = charTable;
                        int key = offsetKey;
                        if (flagTwo) {
                            char[] decoded = new char[DecoderState.length = byteData.length];
                            DecoderState.index = 0;
                            while (DecoderState.index < DecoderState.length) {
                                int target = DecoderState.index;
                                int last = DecoderState.length - 1;
                                int current = DecoderState.index;
                                decoded[target] = (char) (table[byteData[last - current] + offset]
                                        - key);
                                DecoderState.index = current + 1;
                            }
                            fromBytes = new String(decoded);
                            break fromBytesDone;
                        }
                        if (flagOne) {
                            char[] decoded = new char[DecoderState.length = charData.length];
                            DecoderState.index = 0;
                            while (DecoderState.index < DecoderState.length) {
                                int target = DecoderState.index;
                                int last = DecoderState.length - 1;
                                int current = DecoderState.index;
                                decoded[target] = (char) (table[charData[last - current] - offset]
                                        - key);
                                DecoderState.index = current + 1;
                            }
                            fromChars = new String(decoded);
                            break fromCharsDone;
                        }
                        char[] decoded = new char[DecoderState.length = codes.length];
                        DecoderState.index = 0;
                        while (DecoderState.index < DecoderState.length) {
                            int target = DecoderState.index;
                            int last = DecoderState.length - 1;
                            int current = DecoderState.index;
                            decoded[target] = (char) (table[codes[last - current] - offset] - key);
                            DecoderState.index = current + 1;
                        }
                        fromCodes = new String(decoded);
                    }
                    result[0] = fromCodes;
                    return;
                }
                result[0] = fromChars;
                return;
            }
            result[0] = fromBytes;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void startScene(Context context, String str) {
        int next = stateA + 113;
        stateB = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            if (!CommonActivityLifecycle.getInstance().isAppInBackground()) {
                int nextForeground = stateA + 39;
                stateB = nextForeground % 128;
                int parity = nextForeground % 2;
                return;
            }
            try {
                Class[] types = new Class[2];
                Object[] decoded = new Object[1];
                decodeParamClassName(decoded);
                types[0] = Class.forName((String) decoded[0]);
                types[1] = String.class;
                SdkUtils.invokeStatic("", "startAByScene", types, new Object[]{context, str});
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        CommonActivityLifecycle.getInstance().isAppInBackground();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void stopScene(Context context, String str) {
        int next = stateA + 41;
        stateB = next % 128;
        int parity = next % 2;
        try {
            Class[] types = new Class[2];
            Object[] decoded = new Object[1];
            decodeParamClassName(decoded);
            types[0] = Class.forName((String) decoded[0]);
            types[1] = String.class;
            SdkUtils.invokeStatic("", "stopAByScene", types, new Object[]{context, str});
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        int nextDone = stateB + 41;
        stateA = nextDone % 128;
        if ((nextDone % 2 == 0 ? 40 : 59) != 40) {
            return;
        }
        try {
            int trap = 58 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static boolean openOfflineNetGuide(Context context, NativeAd nativeAd, boolean jumpGp) {
        Intent intent;
        Throwable error;
        launch: {
            try {
                intent = new Intent(context, OfflineNetGuideActivity.class);
                ContextHolder.put("key_offline_net_nativeAd", nativeAd);
                ContextHolder.put("key_offline_net_isJumpGp", jumpGp);
                if ((!(context instanceof Activity) ? 1 : 0) != 1) {
                    break launch;
                }
            } catch (Exception ex) {
                error = ex;
                error.getMessage();
                return false;
            }
            int next = stateB + 41;
            stateA = next % 128;
            int parity = next % 2;
            try {
                intent.addFlags(268435456);
            } catch (Exception ex) {
                error = ex;
                error.getMessage();
                return false;
            }
            int nextAgain = stateA + 85;
            stateB = nextAgain % 128;
            int parityAgain = nextAgain % 2;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception ex) {
            error = ex;
        }
        error.getMessage();
        return false;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
