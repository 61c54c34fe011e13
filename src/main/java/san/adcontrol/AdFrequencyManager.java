/*
 * Counts ad loads and shows per business place and per network slot in a preference store, under
 * keys that embed the current day or hour, and loads per-place limits from cloud config into
 * AdControlConfig objects. One instance is created lazily; its constructor computes the day-based
 * key prefixes before reading config, and getInstance re-runs refreshKeys on each call so the
 * prefixes follow the date. Each record method reads a counter, adds one and writes it back, once
 * under a day key and once under an hour key. removeStaleKeys deletes counter keys from earlier
 * days.
 */
package san.adcontrol;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brivatix.utils.CloudConfig;
import com.brivatix.utils.PreferenceStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告位频控
 */
public class AdFrequencyManager {

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile AdFrequencyManager mInstance;

    /**
     * 频控 key 的前缀
     */
    private static final String DATA_KEY_PREFIX = "DATA-";
    /**
     * Day-scoped prefixes, set by refreshKeys; for a day D formatted as yyyyMMdd, dataPrefix is
     * "DATA-D" and loadPlacePrefix is "DATA-D-LP_C_".
     */
    String dataPrefix;
    String loadPlacePrefix;
    String loadSpotPrefix;
    String showPlacePrefix;
    String showSpotPrefix;

    /**
     * 业务方广告位加载
     */
    private static final String LOAD_PLACE_COUNT_KEY_PREFIX = "-LP_C_";
    /**
     * 网络广告位加载
     */
    private static final String LOAD_SPOT_COUNT_KEY_PREFIX = "-LS_C_";
    /**
     * 业务方广告位展示
     */
    private static final String SHOW_PLACE_COUNT_KEY_PREFIX = "-SP_C_";
    /**
     * 网络广告位展示
     */
    private static final String SHOW_SPOT_COUNT_KEY_PREFIX = "-SS_C_";
    /**
     * 业务方广告位加载时间戳
     */
    private static final String LOAD_PLACE_TIME_KEY_PREFIX = "LP_TS_";
    /**
     * 网络广告位加载时间戳
     */
    private static final String LOAD_SPOT_TIME_KEY_PREFIX = "LS_TS_";
    /**
     * 业务方广告位展示时间戳
     */
    private static final String SHOW_PLACE_TIME_KEY_PREFIX = "SP_TS_";
    /**
     * 网络广告位展示时间戳
     */
    private static final String SHOW_SPOT_TIME_KEY_PREFIX = "SS_TS_";

    /**
     * Names the cloud config entry that loadConfig parses as a JSON array of place configs.
     */
    interface frequencyConfigName {String ADCHOICE = "AD_C";}

    /**
     * 频控刷新时间
     */
    long lastRefreshTime = 0L;
    /**
     * 频控缓存
     */
    PreferenceStore storage;

    /**
     * 广告位 id 和其最近一次加载时间戳
     */
    Map<String, Long> timestamps;
    /**
     * 业务方广告位 id 和其撑控配置
     */
    Map<String, AdControlConfig> helpers;
    /**
     * 获取年月日的时间格式
     */
    SimpleDateFormat dayFormat;
    /**
     * 获取年月日时的时间格式
     */
    SimpleDateFormat hourFormat;

    /**
     * 当前是哪一天的频控
     */
    String currentDay;

    private AdFrequencyManager(@NonNull Context context) {
        storage = new PreferenceStore(context, "ad_c");
        timestamps = new HashMap<>();
        helpers = new ConcurrentHashMap<>();
        // Locale.US keeps the formatted digits ASCII whatever the device locale, so key strings
        // stay stable.
        dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        hourFormat = new SimpleDateFormat("yyyyMMddHH", Locale.US);
        // Must run before any record call: with lastRefreshTime at 0 and currentDay null, this
        // first call sets every prefix.
        refreshKeys();
        loadConfig(context);
    }

    /**
     * Only the first call's context is used, to build the store and read config; later contexts
     * are ignored.
     */
    public static AdFrequencyManager getInstance(@NonNull Context context) {
        if (mInstance == null) {
            synchronized (AdFrequencyManager.class) {
                if (mInstance == null) {
                    mInstance = new AdFrequencyManager(context);
                }
            }
        }
        AdFrequencyManager target = mInstance;
        target.refreshKeys();
        return target;
    }

    /**
     * 清理非当天的频控缓存
     */
    public final void removeStaleKeys() {
        Map<String, ?> all = storage.getAll();
        if (all.isEmpty()) {
            return;
        }
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            String key = entry.getKey();
            // Hour keys are "DATA-" plus yyyyMMddHH, so today's hour keys also start with
            // dataPrefix and stay, while counters from earlier days go; timestamp keys such as
            // "SP_TS_..." lack "DATA-" and are never removed here.
            if (key.startsWith(DATA_KEY_PREFIX) && !key.startsWith(dataPrefix)) {
                storage.remove(key);
            }
        }
        BoxerClickHandler.trace();
    }

    /**
     * 至多每十分钟检查一次日期，日期变化时刷新当天的频控 key 前缀
     */
    private synchronized void refreshKeys() {
        // A day change is noticed only on the first call at least ten minutes after the previous
        // check, so the prefixes can lag midnight by up to that long.
        if (System.currentTimeMillis() - lastRefreshTime < TimeUnit.MINUTES.toMillis(10)) {
            return;
        }
        lastRefreshTime = System.currentTimeMillis();
        String nowDay = dayFormat.format(new Date(System.currentTimeMillis()));
        if (TextUtils.equals(currentDay, nowDay)) {
            return;
        }
        currentDay = nowDay;
        dataPrefix = DATA_KEY_PREFIX + currentDay;
        loadPlacePrefix = dataPrefix + LOAD_PLACE_COUNT_KEY_PREFIX;
        loadSpotPrefix = dataPrefix + LOAD_SPOT_COUNT_KEY_PREFIX;
        showPlacePrefix = dataPrefix + SHOW_PLACE_COUNT_KEY_PREFIX;
        showSpotPrefix = dataPrefix + SHOW_SPOT_COUNT_KEY_PREFIX;
    }

    /**
     * 记录业务方广告位加载次数
     *
     * @param placeId 业务方广告位 id
     */
    public final void recordPlaceLoad(final @NonNull String placeId) {
        // Load times live only in this in-memory map and are lost when the process ends, unlike
        // the show times that recordSpotShow persists.
        timestamps.put(LOAD_PLACE_TIME_KEY_PREFIX + placeId, System.currentTimeMillis());

        // 当天加载，每天累加
        final String loadDaily = loadPlacePrefix + placeId;
        int loadTimesDaily = storage.getInt(loadDaily, 0);
        storage.setInt(loadDaily, loadTimesDaily + 1);
        // 当小时加载，每小时累加
        String hourly = DATA_KEY_PREFIX + hourFormat.format(new Date(System.currentTimeMillis())) + LOAD_PLACE_COUNT_KEY_PREFIX + placeId;
        // The hour key comes from the current time, not dataPrefix, e.g.
        // "DATA-<yyyyMMddHH>-LP_C_<placeId>", so each hour starts a fresh counter at 0.
        int loadTimesHourly = storage.getInt(hourly, 0);
        storage.setInt(hourly, loadTimesHourly + 1);
        BoxerClickHandler.trace();
    }

    /**
     * 应用配置文件
     *
     * @param context 上下文
     */
    public final void loadConfig(@NonNull Context context) {
        String configJsonString = CloudConfig.getString(context, frequencyConfigName.ADCHOICE);
        if (TextUtils.isEmpty(configJsonString)) {
            return;
        }
        try {
            // Malformed JSON or a non-object element throws and ends the loop; places already
            // added stay. helpers is never cleared, so a reload adds or replaces pids but keeps
            // ones dropped from config.
            JSONArray configArray = new JSONArray(configJsonString);

            for (int i = 0; i < configArray.length(); i++) {
                JSONObject json = configArray.getJSONObject(i);
                if (json == null) {
                    continue;
                }
                AdControlConfig config = AdControlConfig.fromJson(json);
                BoxerClickHandler.trace();
                if (config != null) {
                    // fromJson returns null for entries without a pid, which are skipped; a later
                    // entry with the same pid replaces the earlier one.
                    helpers.put(config.getPid(), config);
                }
            }
        } catch (JSONException e) {
        }
    }

    /**
     * 记录网络广告位加载次数
     *
     * @param placeId 业务方广告位 id
     * @param spotId  网络广告位 id
     */
    public final void recordSpotLoad(final @NonNull String placeId, final @NonNull String spotId) {
        // The key joins placeId and spotId directly, as the stored counters below do.
        timestamps.put(LOAD_SPOT_TIME_KEY_PREFIX + placeId + spotId, System.currentTimeMillis());

        // 当天加载，每天累加
        final String loadDaily = loadSpotPrefix + placeId + spotId;
        int loadTimesDaily = storage.getInt(loadDaily, 0);
        storage.setInt(loadDaily, loadTimesDaily + 1);
        // 当小时加载，每小时累加
        String hourly = DATA_KEY_PREFIX + hourFormat.format(new Date(System.currentTimeMillis())) + LOAD_SPOT_COUNT_KEY_PREFIX + placeId + spotId;
        int loadTimesHourly = storage.getInt(hourly, 0);
        storage.setInt(hourly, loadTimesHourly + 1);
        BoxerClickHandler.trace();
    }

    /**
     * 记录广告位展示的次数
     *
     * @param placeId 广告位所在的业务方广告位 id
     * @param spotId  广告来源的网络广告位 id
     */
    public final void recordSpotShow(final @NonNull String placeId, final @NonNull String spotId) {
        // An empty place id records nothing, neither timestamps nor counters.
        if (TextUtils.isEmpty(placeId)) {
            BoxerClickHandler.trace();
            return;
        }

        // 当天逻辑时间戳记录
        storage.setLong(SHOW_PLACE_TIME_KEY_PREFIX + placeId, System.currentTimeMillis());
        // Both show timestamps are stored without the "DATA-" prefix, so removeStaleKeys keeps
        // them across days.
        storage.setLong(SHOW_SPOT_TIME_KEY_PREFIX + placeId + spotId, System.currentTimeMillis());
        // 当天展示，每天累加
        String showPlaceDaily = showPlacePrefix + placeId;
        String showSpotDaily = showSpotPrefix + placeId + spotId;
        int showTimesPlaceDaily = storage.getInt(showPlaceDaily, 0);
        // Pre-increment writes the new total: a stored 2 becomes 3, and an absent key reads as 0
        // and becomes 1.
        storage.setInt(showPlaceDaily, ++showTimesPlaceDaily);
        int showTimesSpotDaily = storage.getInt(showSpotDaily, 0);
        storage.setInt(showSpotDaily, ++showTimesSpotDaily);
        // 当小时展示，每小时累加
        String hourlyKeyPrefix = DATA_KEY_PREFIX + hourFormat.format(new Date(System.currentTimeMillis()));
        // Both hour keys share one prefix computed once, so the place and slot counts of one show
        // land in the same hour bucket.
        String showPlaceHourly = hourlyKeyPrefix + SHOW_PLACE_COUNT_KEY_PREFIX + placeId;
        String showSpotHourly = hourlyKeyPrefix + SHOW_SPOT_COUNT_KEY_PREFIX + placeId + spotId;
        int showTimesPlaceHourly = storage.getInt(showPlaceHourly, 0);
        storage.setInt(showPlaceHourly, ++showTimesPlaceHourly);
        int showTimesSpotHourly = storage.getInt(showSpotHourly, 0);
        storage.setInt(showSpotHourly, ++showTimesSpotHourly);
        BoxerClickHandler.trace();
    }

}
