package com.brivatix.ads;

import android.content.Context;

import java.util.Map;

/** A rewarded video ad: shown like an interstitial, completed when its video ends. */
public class SANReward extends SANInterstitial {

    public SANReward(Context context, String placementId) {
        this(context, placementId, null);
    }

    public SANReward(Context context, String placementId, Map<String, String> localExtras) {
        super(context, placementId, localExtras);
    }

    @Override
    public AdFormat getAdFormat() {
        return AdFormat.REWARDED_AD;
    }
}
