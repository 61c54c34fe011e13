/*
 * Requests a single native ad and tells one listener whether it loaded a usable ad or failed.
 */
package com.brivatix.mads.nativead;

import android.content.Context;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdInfo;
import com.brivatix.mads.base.InterstitialAdBase;

import san.model.AdData;

public class NativeAdLoader extends InterstitialAdBase {
    private NativeAdLoadListener listener;

    @Override
    public final boolean isSingleAd() {
        return true;
    }

    public NativeAdLoader(Context context, AdInfo adInfo) {
        super(context, adInfo);
    }

    public final void setListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onLoadError(AdError error) {
        error.getErrorMessage();
        if (listener != null) {
            listener.onDataError(error);
        }
    }

    @Override
    public final void onLoadSuccess() {
        AdData adData = getAd();
        // An ad of an unsupported type counts as a failure and is reported as
        // UN_SUPPORT_TYPE_ERROR instead of as loaded data.
        if (san.helper.AdDataHelper.isUnsupported(adData)) {
            if (listener != null) {
                AdError e = AdError.UN_SUPPORT_TYPE_ERROR;
                listener.onDataError(e);
            }

        } else {
            if (listener != null) {
                listener.onDataLoaded(adData);
            }
        }
    }
}
