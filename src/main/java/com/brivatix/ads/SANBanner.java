/*
 * Banner ad of format BANNER: the size is set on the inherited adSize field before load, and the
 * view comes from the loaded wrapper when that wrapper is a BannerAdWrapper.
 */
package com.brivatix.ads;

import android.content.Context;
import android.view.View;

import com.brivatix.ads.base.AdWrapper;
import com.brivatix.ads.base.BannerAdWrapper;
import com.brivatix.ads.core.SANAd;

import java.util.Map;

/** A banner ad of the size set before load; its view comes from the loaded wrapper. */
public class SANBanner extends SANAd {

    public SANBanner(Context context, String placementId) {
        this(context, placementId, null);
    }

    public SANBanner(Context context, String placementId, Map<String, String> localExtras) {
        super(context, placementId, localExtras);
    }

    @Override
    public AdFormat getAdFormat() {
        return AdFormat.BANNER;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public View getAdView() {
        AdWrapper wrapper = getWrapper();
        if (wrapper instanceof BannerAdWrapper) {
            // Returns null when no wrapper is loaded or it is not a banner; otherwise this ad's
            // action listener is attached on each call, before the view is handed out.
            wrapper.setAdActionListener(getActionListener());
            return ((BannerAdWrapper) wrapper).getAdView();
        }
        return null;
    }
}
