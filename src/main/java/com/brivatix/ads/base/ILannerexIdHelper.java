package com.brivatix.ads.base;

/** Hands the SDK the host app's device id; set through SanAdSettings. */
public interface ILannerexIdHelper {
    String getLannerexId();

    void forceInitLannerexId();
}
