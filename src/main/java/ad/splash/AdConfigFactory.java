/*
 * Builds default ad settings for an ad unit id from remote config. getAdSwitchKey maps a unit id
 * to the name of a boolean switch, and createEntity reads that switch plus per-unit show-count and
 * interval keys to fill an AdEntity with an attached AdData. getAdShowPosition returns a config
 * position for the three home-feed units. Each value is fetched through
 * RemoteConfigHolder.getConfig() at the moment of the call, so results follow whatever config is
 * loaded then. An id with no special case gets an empty switch key, a show count of 10, an
 * interval of 30000 and a position of 0.
 */
package ad.splash;

import android.util.Log;

import androidx.annotation.NonNull;

import com.ad.database.entity.AdData;
import com.ad.entity.AdEntity;

import java.util.ArrayList;

import tracking.RemoteConfigHolder;

public final class AdConfigFactory {
    public ArrayList adList;

    public AdConfigFactory() {
        this.adList = new ArrayList<>();
    }

    /**
     * 获取开关
     * @param adUnitId 广告位
     * @return 广告开关名称
     */
    public static String getAdSwitchKey(String adUnitId) {
        // A switch on a String compares with equals after hashCode, so a null adUnitId throws
        // NullPointerException and any unlisted id returns the empty string. Three ids share the
        // reward-box key, so one config flag turns all three on or off together.
        switch (adUnitId) {
            case "b630dd48400c6d":
                return "switch_splash_ad";
            case "b630dd488c505b":
                return "switch_ad_news_details_banner";
            case "b64afce6af2192":
                return "switch_ad_news_details_banner_top";
            case "b630dd4896cb20":
                return "switch_ad_news_comment_banner";
            case "b630dd4844d9c2":
                return "switch_home_dialog_ad";
            case "b64ed898f26669":
                return "switch_splash_ad_native";
            case "b64afce852d0e0":
                return "switch_home_feed1_ad";
            case "b64b120cbc2efc":
                return "switch_home_feed2_ad";
            case "b64b120deebe77":
                return "switch_home_feed3";
            case "b65658adf713b1":
                return "exit_app_inter_ad_switch";
            case "b62383fc3e7e52":
                return "newsbees_p_reward_daily_is_open";
            case "b630dd48581c82":
            case "b64f5a73bdb68c":
            case "b64f5a7201e697":
                return "newsbees_p_reward_box_is_open";
            case "b630dd487537ec":
                return "newsbees_p_reward_box_again_is_open";
            case "b630dd485f385a":
                return "newsbees_p_reward_sign_is_open";
            case "b630dd489aa357":
                return "cloud_db_interval_ad_switch";
            case "b625cd60a443be":
                return "cloud_db_interval_all_ad_switch";
            case "b653760d2575f3":
                return "cloud_ad_news_details_top_banner_switch";
            case "b655313618a04e":
                return "cloud_ad_make_money_reward_switch";
            case "b655da5288e971":
                return "cloud_ad_make_money_reward_switch_b";
            case "b630dd486b0e50":
                return "newsbees_p_reward_item_is_open";
            case "b62383fcdb7aac":
                return "newsbees_p_reward_read_task_double";
            case "b629d794e4e42f":
                return "cloud_daily_task_watch_videos_ad_switch";
            case "b62982fbac3d8b":
                return "cloud_daily_task_login_days_double_ad_switch";
            case "b629d798da1143":
                return "cloud_daily_novel_duration_chapters_double_ad_switch";
            case "b62625ba53afc1":
                return "cloud_ficition_native_ad_switch";
            case "b62661461427b2":
                return "cloud_ficition_popup_ad_switch";
            case "b62625b8d7832c":
                return "cloud_ficition_reward_ad_switch";
            case "b627dfc78844a4":
                return "cloud_float_coin_reward_ad_switch";
            case "b627dfc9285aa7":
                return "cloud_float_coin_double_reward_ad_switch";
            default:
                return "";
        }
    }

    /**
     * 广告展示位置
     */
    public static long getAdShowPosition(String adUnitId) {
        // Only the three ids that map to the home-feed switches read a position. Feed1 and feed2
        // read keys named ad_show_pos, while feed3 reads a key named ad_show_start_pos. Every
        // other id, including all non-feed units, returns 0, and a null id throws as in
        // getAdSwitchKey.
        switch (adUnitId) {
            case "b64afce852d0e0":
                return RemoteConfigHolder.getConfig().getLong("ad_show_pos_home_feed1");
            case "b64b120cbc2efc":
                return RemoteConfigHolder.getConfig().getLong("ad_show_pos_home_feed2");
            case "b64b120deebe77":
                return RemoteConfigHolder.getConfig().getLong("ad_show_start_pos_home_feed3");
            default:
                return 0l;
        }
    }

    /**
     * 获取广告默认配置类
     * @param adShowType 广告类型
     * @param adUnitId 广告位
     * @return 配置类
     */
    @NonNull
    public static AdEntity createEntity(int adShowType, String adUnitId) {
        // Both locals are assigned on every branch below before use. For example, the unit mapped
        // to switch_splash_ad reads layer_p_flash_nb_splash_times and
        // splash_ad_show_interval_time, while an unlisted id ends with 10 and 30000.
        long showTimers;
        long adIntervalTime;
        AdEntity adEntity = new AdEntity();
        adEntity.setAdUnitId(adUnitId);
        Log.d("AdManagerConfig","==========adUnitId=========="+adUnitId+"========="+RemoteConfigHolder.getConfig().getBoolean(getAdSwitchKey(adUnitId)));

        // The switch comes from the key chosen by getAdSwitchKey. The log line above makes a
        // separate config read for the same key.
        adEntity.setAdSwitch(RemoteConfigHolder.getConfig().getBoolean(getAdSwitchKey(adUnitId)));
        // Each new entity starts with a last show time of 0, whatever was recorded for the unit
        // before.
        adEntity.setLastShowTime(0l);
        // Only four units get a config-driven show count: the splash unit, the two
        // interstitial-interval units (keys cloud_db_interval_all_ad_switch and
        // cloud_db_interval_ad_switch) and the home dialog unit. All others fall to the fixed
        // count of 10.
        if (adUnitId.equals("b630dd48400c6d")) {
            Log.d("AdManagerConfig",adUnitId+"==========次数====="+RemoteConfigHolder.getConfig().getLong("layer_p_flash_nb_splash_times"));
            showTimers = RemoteConfigHolder.getConfig().getLong("layer_p_flash_nb_splash_times");
        } else if (adUnitId.equals("b625cd60a443be")) {
            Log.d("AdManagerConfig",adUnitId+"==========次数====="+RemoteConfigHolder.getConfig().getLong("news_interstitial_all_times"));

            showTimers = RemoteConfigHolder.getConfig().getLong("news_interstitial_all_times");
        } else if (adUnitId.equals("b630dd489aa357")) {

            Log.d("AdManagerConfig",adUnitId+"==========次数====="+RemoteConfigHolder.getConfig().getLong("news_interstitial_times"));

            showTimers =  RemoteConfigHolder.getConfig().getLong("news_interstitial_times");
        } else if (adUnitId.equals("b630dd4844d9c2")) {

            Log.d("AdManagerConfig",adUnitId+"==========次数====="+RemoteConfigHolder.getConfig().getLong("ad_show_times_home_dialog"));

            showTimers =  RemoteConfigHolder.getConfig().getLong("ad_show_times_home_dialog");
        } else {
            showTimers = 10;
        }
        adEntity.setAdShowTimers(showTimers);
        // The interval list is longer than the count list. The same four units read their own
        // interval keys, and the two make-money reward units read cloud_ad_make_money_reward_time
        // and its _b variant.
        if (adUnitId.equals("b630dd48400c6d")) {
            Log.d("AdManagerConfig",adUnitId+"==========间隔====="+RemoteConfigHolder.getConfig().getLong("splash_ad_show_interval_time"));
            adIntervalTime =   RemoteConfigHolder.getConfig().getLong("splash_ad_show_interval_time");
        } else if (adUnitId.equals("b625cd60a443be")) {
            Log.d("AdManagerConfig",adUnitId+"==========间隔====="+RemoteConfigHolder.getConfig().getLong("cloud_db_interval_all_time"));
            adIntervalTime =   RemoteConfigHolder.getConfig().getLong("cloud_db_interval_all_time");
        } else if (adUnitId.equals("b630dd489aa357")) {
            Log.d("AdManagerConfig",adUnitId+"==========间隔====="+RemoteConfigHolder.getConfig().getLong("cloud_db_interval_time"));
            adIntervalTime =   RemoteConfigHolder.getConfig().getLong("cloud_db_interval_time");
        } else if (adUnitId.equals("b630dd4844d9c2")) {
            Log.d("AdManagerConfig",adUnitId+"==========间隔====="+RemoteConfigHolder.getConfig().getLong("home_dialog_ad_show_interval_time"));
            adIntervalTime =   RemoteConfigHolder.getConfig().getLong("home_dialog_ad_show_interval_time");
        } else {
            if (adUnitId.equals("b655313618a04e")) {
                Log.d("AdManagerConfig","==========间隔====="+RemoteConfigHolder.getConfig().getLong("cloud_ad_make_money_reward_time"));
                adIntervalTime =   RemoteConfigHolder.getConfig().getLong("cloud_ad_make_money_reward_time");
            } else {
                if (adUnitId.equals("b655da5288e971")) {
                    Log.d("AdManagerConfig","==========间隔====="+RemoteConfigHolder.getConfig().getLong("cloud_ad_make_money_reward_time_b"));
                    adIntervalTime = RemoteConfigHolder.getConfig().getLong("cloud_ad_make_money_reward_time_b");
                } else {
                    // 1000 * 30l is computed in long arithmetic, giving 30000 for every unit not
                    // matched above.
                    adIntervalTime = 1000 * 30l;
                }
            }
        }
        adEntity.setAdIntervalTime(adIntervalTime);
        // The AdData carries the unit id, the caller's adShowType and a fixed ad type of 4. The
        // entity holds it through setAdData, so the returned entity is complete without further
        // calls.
        AdData adData = new AdData();
        adData.setAdUnitId(adUnitId);
        adData.setAdShowType(adShowType);
        adData.setAdType(4);
        adEntity.setAdData(adData);
        return adEntity;
    }

    /**
     * INSTANCE is created when Holder is first accessed, under the JVM's
     * class-initialization lock.
     */
    public static final class Holder {
        public static final AdConfigFactory INSTANCE = new AdConfigFactory();
    }


}
