/*
 * Callbacks for a single native ad load: the loaded ad or an error.
 */
package com.brivatix.mads.nativead;

import com.brivatix.ads.AdError;

import san.model.AdData;

public interface NativeAdLoadListener {
    void onDataLoaded(AdData adData);

    void onDataError(AdError error);
}
