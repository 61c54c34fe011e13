/*
 * Interstitial ad that shows only a loaded full-screen wrapper that reports ready, attaching this
 * ad's action listener first; subclasses change only the format.
 */
package com.brivatix.ads;

import android.content.Context;
import android.util.Log;

import com.brivatix.ads.base.AdWrapper;
import com.brivatix.ads.base.FullScreenAdWrapper;
import com.brivatix.ads.core.SANAd;

import java.util.Map;

/** An interstitial ad: loaded through SANAd, shown full screen. */
public class SANInterstitial extends SANAd {

    public SANInterstitial(Context context, String placementId) {
        this(context, placementId, null);
    }

    public SANInterstitial(Context context, String placementId, Map<String, String> localExtras) {
        super(context, placementId, localExtras);
    }

    @Override
    public AdFormat getAdFormat() {
        return AdFormat.INTERSTITIAL;
    }

    public void show() {
        AdWrapper wrapper = getWrapper();
        if (wrapper instanceof FullScreenAdWrapper && wrapper.isAdReady()) {
            // The listener is set before show so callbacks raised while showing reach it.
            wrapper.setAdActionListener(getActionListener());
            ((FullScreenAdWrapper) wrapper).show();
        } else {
            // The message names the current format, so a SANReward logs "#Show Error, no ready
            // rewarded_ad ad."
            Log.i("SAN.Info", "#Show Error, no ready " + getAdFormat().getName() + " ad.");
        }
    }
}
