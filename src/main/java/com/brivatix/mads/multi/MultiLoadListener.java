/*
 * Callbacks through which a multi-ad load reports its ad list or its error.
 */
package com.brivatix.mads.multi;

import com.brivatix.ads.AdError;

import java.util.List;

import san.model.AdData;

public interface MultiLoadListener {
    void onDataLoaded(List<AdData> ads);

    void onDataError(AdError error);
}
