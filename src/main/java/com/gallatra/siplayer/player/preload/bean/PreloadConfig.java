/*
 * Holds preload settings that Gson reads through the SerializedName keys, plus portal and pageTag,
 * which have no annotation and default to empty strings. Both clone overloads copy every setting
 * into a new object with the given portal and pageTag. The second overload also takes new duration
 * and length values.
 */
package com.gallatra.siplayer.player.preload.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PreloadConfig implements Serializable {

    private final static long MAX_CACHE_LEN = 4 * 1024 * 1024;

    @SerializedName("provider")
    public String provider;
    @SerializedName("enable")
    public boolean enable;
    @SerializedName("duration")
    public long duration;
    @SerializedName("length")
    public long length;
    @SerializedName("offset")
    public long offset;
    @SerializedName("base_offset")
    public long baseOffset;

    public String portal = "";

    public String pageTag = "";

    public PreloadConfig clone(String portal, String pageTag) {
        PreloadConfig config = new PreloadConfig();
        config.provider = provider;
        config.enable = enable;
        config.duration = duration;
        config.length = length;
        config.offset = offset;
        config.baseOffset = baseOffset;
        config.portal = portal;
        config.pageTag = pageTag;

        return config;
    }

    public long getDurationMs() {
        return duration;
    }

    /**
     * A positive fileLength is capped at MAX_CACHE_LEN (4,194,304 bytes), so a 10,000,000-byte
     * file yields 4,194,304. Zero or a negative value falls back to length plus baseOffset, for
     * example 500 + 100 = 600.
     */
    public long getLength(long fileLength) {
        if (fileLength > 0) {
            return Math.min(fileLength, MAX_CACHE_LEN);
        } else {
            return length + baseOffset;
        }
    }

    public PreloadConfig clone(long duration, long length, String portal, String pageTag) {
        PreloadConfig config = new PreloadConfig();
        config.provider = provider;
        config.enable = enable;
        config.offset = offset;
        config.baseOffset = baseOffset;
        config.duration = duration;
        config.length = length;
        config.portal = portal;
        config.pageTag = pageTag;

        return config;
    }
}
