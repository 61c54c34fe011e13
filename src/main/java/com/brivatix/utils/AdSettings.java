/*
 * Caches the offline ad config in a static field backed by the "ad_settings" store. It also reads
 * and writes upload-cycle counters and times in "san_stats_settings". Each setter writes under the
 * same key its matching getter reads.
 */
package com.brivatix.utils;

/**
 * Static accessors over two preference files, "ad_settings" and "san_stats_settings". Every call
 * builds a new SettingsStore on the context from ContextHolder.
 */
public final class AdSettings {
    /**
     * Holds the offline config in memory. It is null until the first get or set; after that,
     * getOfflineConfig returns it without reading storage again.
     */
    private static String offlineConfig;

    private static long getLastUploadTime() {
        SettingsStore prefs = new SettingsStore(ContextHolder.getContext(), "san_stats_settings");
        // Returns 0 when the key was never written. The other long and int readers in this class
        // do the same.
        long e = prefs.getLong("last_upload_time", 0L);
        return e;
    }

    private static long getStartTimePerCircle() {
        SettingsStore prefs = new SettingsStore(ContextHolder.getContext(), "san_stats_settings");
        long e = prefs.getLong("start_time_per_circle", 0L);
        return e;
    }

    private static long getLastUploadSucceedTime() {
        SettingsStore prefs = new SettingsStore(ContextHolder.getContext(), "san_stats_settings");
        long e = prefs.getLong("last_upload_succeed_time", 0L);
        return e;
    }
    public static String getOfflineConfig() {
        SettingsStore prefs;
        String f;
        // The config is loaded only once, and a missing key yields "{}". The field is non-null
        // afterwards, so later changes to the stored value made outside setOfflineConfig are not
        // seen.
        if (offlineConfig == null) {
            prefs = new SettingsStore(ContextHolder.getContext(), "ad_settings");
            f = "mads_offline_config";
            offlineConfig = prefs.getString(f, "{}");
        }
        return offlineConfig;
    }
    private static int getUploadTimesPerCircle() {
        SettingsStore prefs = new SettingsStore(ContextHolder.getContext(), "san_stats_settings");
        int f = prefs.getInt("upload_times_per_circle", 0);
        return f;
    }
    private static String getIp() {
        SettingsStore prefs = new SettingsStore(ContextHolder.getContext(), "ad_settings");
        String ip = "";
        String f = prefs.getString("ip", ip);
        return f;
    }
    private static void setStartTimePerCircle(long l) {
        SettingsStore prefs = new SettingsStore(ContextHolder.getContext(), "san_stats_settings");
        String key = "start_time_per_circle";
        prefs.putLong(key, l);
    }
    private static void setUploadTimesPerCircle(int l) {
        SettingsStore prefs = new SettingsStore(ContextHolder.getContext(), "san_stats_settings");
        String key = "upload_times_per_circle";
        prefs.putInt(key, l);
    }
    public static void setOfflineConfig(String paramString) {
        // The cache is set first, so the next getOfflineConfig returns this value directly.
        // Passing null clears the cache, so the next get reloads from the store.
        offlineConfig = paramString;
        SettingsStore prefs = new SettingsStore(ContextHolder.getContext(), "ad_settings");
        String key = "mads_offline_config";
        prefs.putString(key, paramString);
    }
    /**
     * Reads any key from "ad_settings" and returns an empty string when the key is absent.
     */
    private static String getSetting(String key) {
        SettingsStore prefs = new SettingsStore(ContextHolder.getContext(), "ad_settings");
        String defaultValue = "";
        String f = prefs.getString(key, defaultValue);
        return f;
    }
}
