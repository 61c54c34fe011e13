/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which no registry here serves. An ad service is not
 * rebuilt: this answers each load with a plain placeholder ad.
 */
package com.anythink.nativead.unitgroup.api;

import android.view.View;

import com.anythink.core.api.BaseAd;
import com.anythink.nativead.api.ATNativePrepareInfo;

/** A custom network's native ad; the SDK renders it from these getters. */
public abstract class CustomNativeAd extends BaseAd {
    public interface ImpressionListener {
        void onAdImpressed();

        void onAdClicked();
    }

    protected ImpressionListener mImpressionListener;

    public void setImpressionListener(ImpressionListener listener) {
        mImpressionListener = listener;
    }

    public final void notifyAdImpression() {
        if (mImpressionListener != null) {
            mImpressionListener.onAdImpressed();
        }
    }

    public final void notifyAdClicked() {
        if (mImpressionListener != null) {
            mImpressionListener.onAdClicked();
        }
    }

    public void prepare(View view, ATNativePrepareInfo nativePrepareInfo) {
    }

    public String getAdFrom() {
        return null;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getCallToActionText() {
        return null;
    }

    public String getDescriptionText() {
        return null;
    }

    public String getDomain() {
        return null;
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public int getMainImageHeight() {
        return 0;
    }

    public int getMainImageWidth() {
        return 0;
    }

    public String getTitle() {
        return null;
    }

    public boolean isNativeExpress() {
        return false;
    }
}
