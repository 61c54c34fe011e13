/*
 * Reads and writes user settings as key-value entries through PrefStore. Each method opens a new
 * PrefStore on AppContextHolder.appContext for a single get or put. The class keeps no state
 * besides the private key constants, and each getter names the same constant as its setter, so a
 * value is read back through that pair. Most boolean getters pass false as the second argument and
 * every int getter passes 1; the boolean exceptions are noted below.
 */
package com.example.framework_login.settings;

import app.AppContextHolder;

import util2.PrefStore;

public class SettingsHelper {

    /**
     * These strings are the stored identity of each setting. Renaming one makes values saved under
     * the old string unreachable, and reusing one for two settings would make them overwrite each
     * other.
     */
    private static final String CONTENT_SETTING_RESTRICTED_MODE = "restricted_mode";

    private static final String SUBTITLE_LANGUAGE = "subtitle_language";
    private static final String VIDEO_QUALITY = "video_quality";
    private static final String MUSIC_QUALITY = "music_quality";
    private static final String VIDEO_PLAYER = "video_player";
    private static final String DOWNLOAD_ONLY_WIFI = "download_only_wifi";
    private static final String NOTIFICATION_AFTER_DOWNLOAD = "notification_after_download";
    private static final String MAX_DOWNLOAD_TASK = "max_download_task";
    private static final String CHECK_DOWNLOAD_URL = "check_download_url";
    private static final String WIFI_MAX_THREAD_COUNT = "wifi_max_thread_count";
    private static final String MOBILE_MAX_THREAD_COUNT = "mobile_max_thread_count";
    private static final String DELETE_APK_AFTER_DOWNLOAD = "delete_apk_after_download";
    private static final String VIDEO_AUTO_PLAY = "video_auto_play";
    private static final String SHOW_HIDDEN_FILES = "show_hidden_files";
    private static final String SHOW_QUICK_SEARCH = "show_quick_search";
    private static final String SMART_MUXER = "smart_muxer";
    private static final String AUTO_QUICK_MONEY = "auto_quick_money";
    private static final String AUTO_DOWNLOAD_TYPE = "auto_download_type";

    private static final String PUSH_SETTING_DAILY = "daily_push";

    /**
     * Key for a free-form string; getBlackBox reads it without a second argument, unlike the
     * boolean and int keys.
     */
    private static final String BLACK_BOX = "black_box";

    /**
     * Each getter builds a short-lived PrefStore per call rather than holding one, so a caller
     * reading several settings repeats that setup for each.
     */
    public static boolean getContentRestrictedMode() {
        return new PrefStore(AppContextHolder.appContext).getBoolean(CONTENT_SETTING_RESTRICTED_MODE, false);
    }

    public static boolean getPushSettingDaily() {
        return new PrefStore(AppContextHolder.appContext).getBoolean(PUSH_SETTING_DAILY, false);
    }

    public static boolean getDownloadOnlyWifi() {
        return new PrefStore(AppContextHolder.appContext).getBoolean(DOWNLOAD_ONLY_WIFI, false);
    }

    /**
     * Both thread-count getters pass 1 as the second argument, the same value every int getter in
     * this class uses.
     */
    public static int getMobileMaxThreadCount() {
        return new PrefStore(AppContextHolder.appContext).getInt(MOBILE_MAX_THREAD_COUNT, 1);
    }

    public static int getWifiMaxThreadCount() {
        return new PrefStore(AppContextHolder.appContext).getInt(WIFI_MAX_THREAD_COUNT, 1);
    }

    public static int getMaxDownloadTask() {
        return new PrefStore(AppContextHolder.appContext).getInt(MAX_DOWNLOAD_TASK, 1);
    }

    public static boolean getCheckDownloadUrl() {
        return new PrefStore(AppContextHolder.appContext).getBoolean(CHECK_DOWNLOAD_URL, false);
    }

    public static boolean getDeleteApkAfterDownload() {
        return new PrefStore(AppContextHolder.appContext).getBoolean(DELETE_APK_AFTER_DOWNLOAD, false);
    }

    public static boolean getNotificationAfterDownload() {
        return new PrefStore(AppContextHolder.appContext).getBoolean(NOTIFICATION_AFTER_DOWNLOAD, false);
    }

    /**
     * Integer settings like this hold codes whose meaning is defined outside this class; nothing
     * here checks their range.
     */
    public static int getSubtitleLanguage() {
        return new PrefStore(AppContextHolder.appContext).getInt(SUBTITLE_LANGUAGE, 1);
    }


    public static int getVideoQuality() {
        return new PrefStore(AppContextHolder.appContext).getInt(VIDEO_QUALITY, 1);
    }

    public static int getMusicQuality() {
        return new PrefStore(AppContextHolder.appContext).getInt(MUSIC_QUALITY, 1);
    }

    public static int getVideoPlayer() {
        return new PrefStore(AppContextHolder.appContext).getInt(VIDEO_PLAYER, 1);
    }

    public static boolean getVideoAutoPlay() {
        return new PrefStore(AppContextHolder.appContext).getBoolean(VIDEO_AUTO_PLAY, false);
    }

    public static boolean getSmartMuxer() {
        return new PrefStore(AppContextHolder.appContext).getBoolean(SMART_MUXER, false);
    }

    public static boolean getShowHiddenFiles() {
        return new PrefStore(AppContextHolder.appContext).getBoolean(SHOW_HIDDEN_FILES, false);
    }

    /**
     * One of two boolean getters here that pass true instead of false; the other is
     * isAutoMakeMoney.
     */
    public static boolean getShowQuickSearch() {
        return new PrefStore(AppContextHolder.appContext).getBoolean(SHOW_QUICK_SEARCH, true);
    }

    public static int getAutoDownloadType() {
        return new PrefStore(AppContextHolder.appContext).getInt(AUTO_DOWNLOAD_TYPE, 1);
    }

    /**
     * Reads the key that setAutoMakeMoney writes, passing true as the second argument.
     */
    public static boolean isAutoMakeMoney() {
        return new PrefStore(AppContextHolder.appContext).getBoolean(AUTO_QUICK_MONEY, true);
    }

    /**
     * Setters write through a fresh PrefStore and return nothing, so the caller gets no result
     * from the write here.
     */
    public static void setContentRestrictedMode(boolean value) {
        new PrefStore(AppContextHolder.appContext).putBoolean(CONTENT_SETTING_RESTRICTED_MODE, value);
    }

    public static void setDownloadOnlyWifi(boolean value) {
        new PrefStore(AppContextHolder.appContext).putBoolean(DOWNLOAD_ONLY_WIFI, value);
    }

    public static void setMobileMaxThreadCount(int value) {
        new PrefStore(AppContextHolder.appContext).putInt(value, MOBILE_MAX_THREAD_COUNT);
    }

    public static void setWifiMaxThreadCount(int value) {
        new PrefStore(AppContextHolder.appContext).putInt(value, WIFI_MAX_THREAD_COUNT);
    }

    /**
     * Pairs with getPushSettingDaily; both use the daily_push key, which is declared apart from
     * the other keys.
     */
    public static void setPushSettingDaily(boolean value) {
        new PrefStore(AppContextHolder.appContext).putBoolean(PUSH_SETTING_DAILY, value);
    }

    public static void setMaxDownloadTask(int value) {
        new PrefStore(AppContextHolder.appContext).putInt(value, MAX_DOWNLOAD_TASK);
    }

    public static void setCheckDownloadUrl(boolean value) {
        new PrefStore(AppContextHolder.appContext).putBoolean(CHECK_DOWNLOAD_URL, value);
    }

    public static void setDeleteApkAfterDownload(boolean value) {
        new PrefStore(AppContextHolder.appContext).putBoolean(DELETE_APK_AFTER_DOWNLOAD, value);
    }

    public static void setNotificationAfterDownload(boolean value) {
        new PrefStore(AppContextHolder.appContext).putBoolean(NOTIFICATION_AFTER_DOWNLOAD, value);
    }

    public static void setSubtitleLanguage(int value) {
        new PrefStore(AppContextHolder.appContext).putInt(value, SUBTITLE_LANGUAGE);
    }

    public static void setVideoQuality(int value) {
        new PrefStore(AppContextHolder.appContext).putInt(value, VIDEO_QUALITY);
    }

    public static void setMusicQuality(int value) {
        new PrefStore(AppContextHolder.appContext).putInt(value, MUSIC_QUALITY);
    }

    public static void setVideoPlayer(int value) {
        new PrefStore(AppContextHolder.appContext).putInt(value, VIDEO_PLAYER);
    }

    public static void setVideoAutoPlay(boolean value) {
        new PrefStore(AppContextHolder.appContext).putBoolean(VIDEO_AUTO_PLAY, value);
    }

    public static void setSmartMuxer(boolean value) {
        new PrefStore(AppContextHolder.appContext).putBoolean(SMART_MUXER, value);
    }

    public static void setShowHiddenFiles(boolean value) {
        new PrefStore(AppContextHolder.appContext).putBoolean(SHOW_HIDDEN_FILES, value);
    }

    public static void setShowQuickSearch(boolean value) {
        new PrefStore(AppContextHolder.appContext).putBoolean(SHOW_QUICK_SEARCH, value);
    }

    public static void setAutoDownloadType(int value) {
        new PrefStore(AppContextHolder.appContext).putInt(value, AUTO_DOWNLOAD_TYPE);
    }

    /**
     * Writes the key that isAutoMakeMoney reads.
     */
    public static void setAutoMakeMoney(boolean value) {
        new PrefStore(AppContextHolder.appContext).putBoolean(AUTO_QUICK_MONEY, value);
    }

    /**
    * description 存储黑匣子内容
    * @param blackBox 黑匣子内容
    */
    public static void setBlackBox(String blackBox) {
        // Passes the string unchanged under the black_box key; this is the only String setting in
        // the class.
        new PrefStore(AppContextHolder.appContext).putString(BLACK_BOX, blackBox);
    }

    /**
    * description 获取黑匣子内容
    * @return 黑匣子内容
    */
    public static String getBlackBox() {
        // The only getter here that passes no second argument, so what it returns for an unset key
        // depends on PrefStore.getString alone.
        return new PrefStore(AppContextHolder.appContext).getString(BLACK_BOX);
    }
}
