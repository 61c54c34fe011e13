/*
 * Implements ILannerexIdHelper with no behavior. Forcing initialization does nothing, and the id
 * getter returns an empty string.
 */
package com.brivatix.utils;

import com.brivatix.ads.base.ILannerexIdHelper;

final class AdFormat implements ILannerexIdHelper {
    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    public AdFormat(byte b) {
        this();
    }

    @Override
    public final void forceInitLannerexId() {
    }

    @Override
    public final String getLannerexId() {
        return "";
    }

    private AdFormat() {
    }
}
