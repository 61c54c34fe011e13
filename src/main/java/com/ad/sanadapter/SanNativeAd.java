/*
 * Wraps an already loaded SANNativeAd as the mediation framework's CustomNativeAd, so the
 * framework can read its text, image URLs and creative size and bind it to a view. The constructor
 * hooks the SDK action listener right away, turning SDK impressions and clicks into
 * notifyAdImpression and notifyAdClicked. prepare then hands the framework's view and click-view
 * list to the SDK.
 */
package com.ad.sanadapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.brivatix.ads.AdError;
import com.brivatix.ads.SANNativeAd;
import com.brivatix.ads.base.IAdListener;
import com.brivatix.mads.nativead.MadsNativeAd;

import events.EventReporter;

import util2.Logger;

public class SanNativeAd extends CustomNativeAd {
    private Context mContext;

    private SANNativeAd nativeAd;


    public SanNativeAd(Context context, SANNativeAd nativeAd) {
        this.nativeAd = nativeAd;
        mContext = context;
        // init must run after nativeAd is assigned, because it sets the listener on that object.
        init();
    }

    private void init() {
        nativeAd.setAdActionListener(new IAdListener.AdActionListener() {
            @Override
            public void onAdImpression() {
                notifyAdImpression();
            }

            @Override
            public void onAdImpressionError(AdError adError) {

            }

            @Override
            public void onAdClicked() {
                // The framework is notified before the click is reported to EventReporter.
                notifyAdClicked();

                EventReporter.report("cj58al");
            }

            @Override
            public void onAdClosed(boolean b) {

            }

            @Override
            public void onAdCompleted() {

            }
        });
    }

    @Override
    public String getAdFrom() {
        return "000";
    }

    @Override
    public String getAdvertiserName() {
        return "san";
    }

    @Override
    public String getCallToActionText() {
        return nativeAd.getCallToAction();
    }

    @Override
    public String getDescriptionText() {
        return nativeAd.getContent();
    }

    @Override
    public String getDomain() {
        return "pppp";
    }

    @Override
    public String getIconImageUrl() {
        return nativeAd.getIconUrl();
    }

    @Override
    public int getMainImageHeight() {
        // Reads the creative height from the wrapped MadsNativeAd and truncates it to int. The
        // cast throws ClassCastException if getNativeAd returns another type.
        return (int) ((MadsNativeAd)nativeAd.getNativeAd()).getCreativeHeight();
    }

    @Override
    public String getMainImageUrl() {
        return nativeAd.getPosterUrl();
    }

    @Override
    public int getMainImageWidth() {
        // Same cast and truncation as getMainImageHeight, applied to the creative width.
        return (int) ((MadsNativeAd)nativeAd.getNativeAd()).getCreativeWidth();
    }

    @Override
    public String getTitle() {
        return nativeAd.getTitle();
    }

    @Override
    public boolean isNativeExpress() {
        return false;
    }

    @Override
    public void prepare(View view, ATNativePrepareInfo nativePrepareInfo) {
        // super.prepare runs first, then the SDK registers the view along with the framework's
        // click views, with null as the third argument.
        super.prepare(view, nativePrepareInfo);
        // Any Exception from the SDK prepare is logged and swallowed, so prepare never throws to
        // the framework.
        try {
            Log.e("pre_prepare", "pre_prepare");
            nativeAd.prepare(view, nativePrepareInfo.getClickViewList(), null);
            Log.e("pre_prepare", "end_prepare");
        } catch (Exception e) {
            // 6 = error priority
            Logger.log(6, "pre_prepare", e);
        }
    }
}
