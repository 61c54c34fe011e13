/*
 * Holds frequency-control limits read from one dynamic JSON object: cooldowns and daily and hourly
 * load and show caps for one business ad place, plus the same limits for each network ad slot
 * inside it. fromJson reads the place-level keys, then hands the same object to SpotConfig.parse,
 * which reads the array under "s" into a map keyed by network slot id. Absent keys default to 0
 * for intervals and Integer.MAX_VALUE for counts. The per-slot getters return those same defaults
 * for an unknown slot id, so an unconfigured slot reads like a configured slot with no values.
 */
package san.adcontrol;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务广告频控配置
 */
public final class AdControlConfig {

    /**
     * 业务广告位 id
     */
    private String pid;
    /**
     * 业务广告位值：加载冷却时间
     */
    private long placeLoadingInterval;
    /**
     * 业务广告位值：展示冷却时间
     */
    private long placeShowingInterval;
    /**
     * 业务广告位值：当日可加载次数
     */
    private int placeDailyLoadCount;
    /**
     * 业务广告位值：小时可加载次数
     */
    private int placeHourlyLoadCount;
    /**
     * 业务广告位值：当日可展示次数
     */
    private int placeDailyShowingCount;
    /**
     * 业务广告位值：小时可展示次数
     */
    private int placeHourlyShowingCount;
    /**
     * 网络广告位配置值
     * 动态接口下发数据 key: s
     */
    private Map<String, SpotConfig> spotControlMap = new HashMap<>();

    /**
     * 网络广告位配置值
     */
    public static final class SpotConfig {
        /**
         * 网络广告位 id
         */
        private final String networkId;
        /**
         * 网络广告位值：加载冷却时间
         */
        private long spotLoadingInterval;
        /**
         * 网络广告位值：展示冷却时间
         */
        private long spotShowingInterval;
        /**
         * 网络广告位值：当日可加载次数
         */
        private int spotDailyLoadCount;
        /**
         * 网络广告位值：小时可加载次数
         */
        private int spotHourlyLoadCount;
        /**
         * 网络广告位值：当日可展示次数
         */
        private int spotDailyShowingCount;
        /**
         * 网络广告位值：小时可展示次数
         */
        private int spotHourlyShowingCount;

        /**
         * Private, so instances come only from parse, which sets the id here and then fills the
         * limit fields directly.
         */
        private SpotConfig(String networkSlotId) {
            this.networkId = networkSlotId;
        }

        @Override
        public String toString() {
            // Printed for each map value when the outer toString renders spotControlMap in debug
            // mode.
            return "{" + "networkId='" + networkId + '\'' + ", spotLoadingInterval=" + spotLoadingInterval + ", spotShowingInterval=" + spotShowingInterval + ", spotDailyLoadCount=" + spotDailyLoadCount + ", spotHourlyLoadCount=" + spotHourlyLoadCount + ", spotDailyShowingCount=" + spotDailyShowingCount + ", spotHourlyShowingCount=" + spotHourlyShowingCount + '}';
        }

        /**
         * @param networkSlotConfig 动态接口下发数据，包含数组 s
         * @return 网络广告位配置
         */
        private static Map<String, SpotConfig> parse(@NonNull JSONObject networkSlotConfig) {
            // Built fresh on each call and returned even when parsing fails, so callers never get
            // null; a missing or non-array "s" throws inside the try and yields an empty map.
            Map<String, SpotConfig> networkSlotConfigs = new HashMap<>();
            try {
                JSONArray spotArrays = networkSlotConfig.getJSONArray("s");
                for (int i = 0; i < spotArrays.length(); ++i) {
                    // An element that is not a JSON object throws and ends the loop; slots added
                    // before it stay in the returned map.
                    JSONObject spotControl = spotArrays.getJSONObject(i);
                    if (spotControl == null) {
                        continue;
                    }
                    String networkSlotId = spotControl.optString("n_id");
                    // optString gives an empty string for an absent "n_id", so entries without an
                    // id are skipped, since the id is the map key.
                    if (TextUtils.isEmpty(networkSlotId)) {
                        continue;
                    }
                    SpotConfig control = new SpotConfig(networkSlotId);
                    control.spotLoadingInterval = spotControl.optLong("s_p_l", 0);
                    control.spotShowingInterval = spotControl.optLong("s_p_s", 0);
                    // Counts default to Integer.MAX_VALUE while the intervals above default to 0;
                    // e.g. an entry {"n_id":"x","s_p_l":30} gets spotLoadingInterval 30,
                    // spotShowingInterval 0 and all four counts at the largest int.
                    control.spotDailyLoadCount = spotControl.optInt("s_c_l_d", Integer.MAX_VALUE);
                    control.spotHourlyLoadCount = spotControl.optInt("s_c_l_h", Integer.MAX_VALUE);
                    control.spotDailyShowingCount = spotControl.optInt("s_c_s_d", Integer.MAX_VALUE);
                    control.spotHourlyShowingCount = spotControl.optInt("s_c_s_h", Integer.MAX_VALUE);
                    // A repeated n_id replaces the earlier entry, so the last occurrence in the
                    // array wins.
                    networkSlotConfigs.put(networkSlotId, control);
                }
            } catch (JSONException ignored) {
            }
            return networkSlotConfigs;
        }
    }

    /**
     * @param json 动态 json
     * @return 频控数据，pid 为空时返回 null
     */
    public static AdControlConfig fromJson(@NonNull JSONObject json) {
        AdControlConfig control = new AdControlConfig();
        // optString returns an empty string when "pid" is absent, so the check below covers both a
        // missing and a blank id, and the half-built object is dropped.
        control.pid = json.optString("pid");
        if (TextUtils.isEmpty(control.pid)) {
            return null;
        }
        control.placeLoadingInterval = json.optLong("p_p_l", 0);
        control.placeShowingInterval = json.optLong("p_p_s", 0);
        control.placeDailyLoadCount = json.optInt("p_c_l_d", Integer.MAX_VALUE);
        control.placeHourlyLoadCount = json.optInt("p_c_l_h", Integer.MAX_VALUE);
        control.placeDailyShowingCount = json.optInt("p_c_s_d", Integer.MAX_VALUE);
        control.placeHourlyShowingCount = json.optInt("p_c_s_h", Integer.MAX_VALUE);
        // Slot limits come from the "s" array of this same top-level object; a place without that
        // array still parses, with an empty slot map.
        control.spotControlMap = SpotConfig.parse(json);
        return control;
    }

    /**
     * @return 业务广告位加载冷却时间
     */
    public long getPlaceLoadingInterval() {
        return placeLoadingInterval;
    }

    /**
     * @return 业务广告位每日加载上限
     */
    public int getPlaceDailyLoadCount() {
        return placeDailyLoadCount;
    }

    /**
     * @return 业务广告位每小时加载上限
     */
    public int getPlaceHourlyLoadCount() {
        return placeHourlyLoadCount;
    }

    /**
     * @return 业务广告位每日展示上限
     */
    public int getPlaceDailyShowingCount() {
        return placeDailyShowingCount;
    }

    /**
     * @return 业务广告位每小时展示上限
     */
    public int getPlaceHourlyShowingCount() {
        return placeHourlyShowingCount;
    }

    /**
     * @return 业务广告位 id
     */
    public String getPid() {
        return pid;
    }

    /**
     * @param networkSlotId 网络广告位 id
     * @return 网络广告位展示冷却时间
     */
    public long getSpotShowingInterval(@NonNull String networkSlotId) {
        final SpotConfig control = spotControlMap.get(networkSlotId);
        // An unknown slot id reads as a 0 interval, the same value parse stores for a missing
        // "s_p_s".
        return control == null ? 0 : control.spotShowingInterval;
    }

    /**
     * @param networkSlotId 网络广告位 id
     * @return 网络广告位每日展示上限
     */
    public int getSpotDailyShowingCount(@NonNull String networkSlotId) {
        final SpotConfig control = spotControlMap.get(networkSlotId);
        // Unknown slot ids fall back to Integer.MAX_VALUE, the value parse stores for an absent
        // count key; the other count getters below follow the same rule.
        return control == null ? Integer.MAX_VALUE : control.spotDailyShowingCount;
    }

    /**
     * @param networkSlotId 网络广告位 id
     * @return 网络广告位每小时展示上限
     */
    public int getSpotHourlyShowingCount(@NonNull String networkSlotId) {
        final SpotConfig control = spotControlMap.get(networkSlotId);
        return control == null ? Integer.MAX_VALUE : control.spotHourlyShowingCount;
    }

    /**
     * @param networkSlotId 网络广告位 id
     * @return 网络广告位加载冷却时间
     */
    public long getSpotLoadingInterval(@NonNull String networkSlotId) {
        final SpotConfig control = spotControlMap.get(networkSlotId);
        return control == null ? 0 : control.spotLoadingInterval;
    }

    /**
     * @param networkSlotId 网络广告位 id
     * @return 网络广告位每日加载上限
     */
    public int getSpotDailyLoadCount(@NonNull String networkSlotId) {
        final SpotConfig control = spotControlMap.get(networkSlotId);
        return control == null ? Integer.MAX_VALUE : control.spotDailyLoadCount;
    }

    /**
     * @param networkSlotId 网络广告位 id
     * @return 网络广告位每小时加载上限
     */
    public int getSpotHourlyLoadCount(@NonNull String networkSlotId) {
        final SpotConfig control = spotControlMap.get(networkSlotId);
        return control == null ? Integer.MAX_VALUE : control.spotHourlyLoadCount;
    }

    @Override
    public String toString() {
        // The full field dump, including each slot through SpotConfig.toString, is built only when
        // the debug check returns true; otherwise Object's identity string is returned.
        if (BoxerClickHandler.isDebugEnabled()) {
            return "AdControlConfig{" + "pid='" + pid + '\'' + ", placeLoadingInterval=" + placeLoadingInterval + ", placeShowingInterval=" + placeShowingInterval + ", placeDailyLoadCount=" + placeDailyLoadCount + ", placeHourlyLoadCount=" + placeHourlyLoadCount + ", placeDailyShowingCount=" + placeDailyShowingCount + ", placeHourlyShowingCount=" + placeHourlyShowingCount + ", spotControlMap=" + spotControlMap.toString() + '}';
        } else {
            return super.toString();
        }
    }

}
