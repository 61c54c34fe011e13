/*
 * Keeps reward-task state in two stores: per-URL flags and timestamps persisted through PrefStore,
 * and in-memory maps of RewardItem objects keyed by download URL or item id, plus a flag marking
 * that login logic is in progress. Persistent keys are built by appending a fixed suffix to the
 * URL, so each app's flags are stored separately. The in-memory maps and the login flag live in
 * static fields and start empty again in each new process.
 */
package com.example.framework_login.me;

import app.AppContextHolder;

import android.content.Context;

import com.telvolor.dailynews.business.reward.wall.RewardItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util2.PrefStore;

public class RewardCacheManager {
    /**
     * Suffixes appended to a download URL; for a URL u, the open-once flag is stored under u +
     * "key_open_once_success".
     */
    private static final String KEY_OPEN_ONCE_SUCCESS = "key_open_once_success";
    private static final String KEY_OPEN_TWICE_SUCCESS = "key_open_twice_success";
    /**
     * 上次打开奖励应用的时间
     */
    private static final String KEY_OPEN_REWARD_APK_TIME = "key_open_reward_apk_time";
    /**
     * 上次应用激活完成的时间
     */
    private static final String KEY_ACTIVE_ONCE_TIME = "key_active_once_time";

    /**
     * 缓存当前会被安装的应用
     * key:downloadUrl,value item
     */
    private static final HashMap<String, RewardItem> downloadTaskCache = new HashMap<>();

    /**
     * Keyed by download URL; the first item added for a URL is kept and later ones are ignored.
     */
    private static final HashMap<String, RewardItem> activeTaskCache = new HashMap<>();

    /**
     * Keyed by RewardItem.id; unlike the URL maps, a later item with the same id replaces the
     * earlier one.
     */
    private static final HashMap<Integer, RewardItem> videoTaskCache = new HashMap<>();

    public static boolean openOnce(Context ctx, String downloadUrl) {
        return new PrefStore(ctx).getBoolean(downloadUrl + KEY_OPEN_ONCE_SUCCESS, false);
    }

    public static void setOpenOnce(Context ctx, String url) {
        new PrefStore(ctx).putBoolean(url + KEY_OPEN_ONCE_SUCCESS, true);
    }

    public static boolean openTwice(Context ctx, String downloadUrl) {
        return new PrefStore(ctx).getBoolean(downloadUrl + KEY_OPEN_TWICE_SUCCESS, false);
    }

    public static void setOpenTwice(Context ctx, String url) {
        new PrefStore(ctx).putBoolean(url + KEY_OPEN_TWICE_SUCCESS, true);
    }

    /**
     * When no time has been stored the current time is returned, so an elapsed-time calculation
     * for an unset URL yields about zero.
     */
    public static long getOpenApkTime(String url) {
        return new PrefStore(AppContextHolder.appContext).getLong(url + KEY_OPEN_REWARD_APK_TIME, System.currentTimeMillis());
    }

    public static void setOpenApkTime(String url, long time) {
        // PrefStore.putLong is called with the value first and the key second, the reverse of the
        // putBoolean calls.
        new PrefStore(AppContextHolder.appContext).putLong(time, url + KEY_OPEN_REWARD_APK_TIME);
    }

    public static void addActiveRewardItem(RewardItem item) {
        if (!activeTaskCache.containsKey(item.download_url)) {
            activeTaskCache.put(item.download_url, item);
        }
    }

    /**
     * Returns a new list, so changing it does not change the cache; its order follows HashMap
     * iteration, not insertion order.
     */
    public static List<RewardItem> getActiveRewardItems() {
        List<RewardItem> items = new ArrayList<>(activeTaskCache.values());
        return items;
    }

    public static void addVideoTaskItem(RewardItem item) {
        videoTaskCache.put(item.id, item);
    }

    /**
     * Uses the same default as getOpenApkTime: the current time when nothing is stored.
     */
    public static long getActiveOnceCompletedTime(Context ctx, String url) {
        return new PrefStore(ctx).getLong(url + KEY_ACTIVE_ONCE_TIME, System.currentTimeMillis());
    }

    public static void markActiveOnceTime(Context ctx, String url) {
        new PrefStore(ctx).putLong(System.currentTimeMillis(), url + KEY_ACTIVE_ONCE_TIME);
    }

    public static RewardItem getVideoRewardItem(int id) {
        return videoTaskCache.get(id);
    }

    /**
     * Must be cleared with outLoginLogic after intoLoginLogic; otherwise inLoginLogic stays true
     * for the rest of the process.
     */
    private static boolean isLoginDialogShowing = false;

    public static boolean inLoginLogic() {
        return isLoginDialogShowing;
    }

    public static void intoLoginLogic() {
        isLoginDialogShowing = true;
    }

    public static void outLoginLogic() {
        isLoginDialogShowing = false;
    }

    /**
     * Keeps the first item registered for a download URL; a second put with the same URL leaves
     * the old item in place until removeRewardItem is called.
     */
    public static void putRewardItem(RewardItem item) {
        if (!downloadTaskCache.containsKey(item.download_url)) {
            downloadTaskCache.put(item.download_url, item);
        }
    }

    public static RewardItem getRewardItem(String url) {
        return downloadTaskCache.get(url);
    }

    public static void removeRewardItem(RewardItem item) {
        downloadTaskCache.remove(item.download_url);
    }

    public static final String KEY_HAS_SHOW_NEW_USER_DIALOG_COUNT = "key_has_show_new_user_dialog_count";

    /**
     * Returns 0 before any count has been saved.
     */
    public static int getShowNewUserDialogCount() {
        return new PrefStore(AppContextHolder.appContext).getInt(KEY_HAS_SHOW_NEW_USER_DIALOG_COUNT, 0);
    }

    public static void setShowNewUserDialogCount(int count) {
        new PrefStore(AppContextHolder.appContext).putInt(count, KEY_HAS_SHOW_NEW_USER_DIALOG_COUNT);
    }


    public static final String KEY_HAS_SHOW_GUIDE_ANIM = "key_has_show_guide_anim";

    public static boolean getGuideAnimShown() {
        return new PrefStore(AppContextHolder.appContext).getBoolean(KEY_HAS_SHOW_GUIDE_ANIM, false);
    }

    public static void setGuideAnimShown(boolean shown) {
        new PrefStore(AppContextHolder.appContext).putBoolean(KEY_HAS_SHOW_GUIDE_ANIM, shown);
    }

    public static final String KEY_SHOW_OPEN_REWARD_DIALOG_TIME = "key_show_open_reward_dialog_time";

    /**
     * The dialog timestamps default to 0 when unset, unlike the per-URL times above, which default
     * to the current time.
     */
    public static long getShowOpenRewardDialogTime() {
        return new PrefStore(AppContextHolder.appContext).getLong(KEY_SHOW_OPEN_REWARD_DIALOG_TIME, 0L);
    }

    public static void setShowOpenRewardDialogTime(long time) {
        new PrefStore(AppContextHolder.appContext).putLong(time, KEY_SHOW_OPEN_REWARD_DIALOG_TIME);
    }

    public static final String KEY_SHOW_REWARD_DIALOG_TIME = "key_show_reward_dialog_time";

    public static long getShowRewardDialogTime() {
        return new PrefStore(AppContextHolder.appContext).getLong(KEY_SHOW_REWARD_DIALOG_TIME, 0L);
    }

    public static void setShowRewardDialogTime(long time) {
        new PrefStore(AppContextHolder.appContext).putLong(time, KEY_SHOW_REWARD_DIALOG_TIME);
    }

    public static final String KEY_SHOW_RESULT_DIALOG_TIME = "key_show_result_dialog_time";

    public static long getShowResultDialogTime() {
        return new PrefStore(AppContextHolder.appContext).getLong(KEY_SHOW_RESULT_DIALOG_TIME, 0L);
    }

    public static void setShowResultDialogTime(long time) {
        new PrefStore(AppContextHolder.appContext).putLong(time, KEY_SHOW_RESULT_DIALOG_TIME);
    }
}
