/*
 * Fallback cloud config listener that holds no config. Every getter returns the default the caller
 * passed, hasConfig reports false for any key, and setConfig discards what it is given.
 */
package com.brivatix.utils;

import android.content.Context;

import com.brivatix.ads.base.ICloudConfigListener;

public final class DefaultCloudConfigListener implements ICloudConfigListener {
    /**
     * The byte argument is ignored; this constructor only delegates to the private no-argument
     * one.
     */
    public DefaultCloudConfigListener(byte b) {
        this();
    }

    @Override
    public final boolean getBooleanConfig(Context context, String str, boolean z) {
        return z;
    }

    @Override
    public final int getIntConfig(Context context, String str, int i) {
        return i;
    }

    @Override
    public final long getLongConfig(Context context, String str, long j) {
        return j;
    }

    @Override
    public final String getStringConfig(Context context, String str, String str2) {
        return str2;
    }

    /**
     * Gives false even for a key just passed to setConfig, because nothing is stored.
     */
    @Override
    public final boolean hasConfig(Context context, String str) {
        return false;
    }

    @Override
    public final void setConfig(Context context, String str, String str2) {
    }

    private DefaultCloudConfigListener() {
    }
}
