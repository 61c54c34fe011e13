/*
 * Config store supplied by the host: each typed read passes the caller's default, while setConfig
 * writes every value as a string.
 */
package com.brivatix.ads.base;

import android.content.Context;

/** Where the SDK reads and writes its cloud config values. */
public interface ICloudConfigListener {
    boolean getBooleanConfig(Context context, String key, boolean defaultValue);

    int getIntConfig(Context context, String key, int defaultValue);

    long getLongConfig(Context context, String key, long defaultValue);

    String getStringConfig(Context context, String key, String defaultValue);

    /**
     * Lets a caller tell an absent key from one whose value equals the default.
     */
    boolean hasConfig(Context context, String key);

    void setConfig(Context context, String key, String value);
}
