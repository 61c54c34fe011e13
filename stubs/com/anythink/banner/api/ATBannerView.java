/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which no registry here serves. An ad service is not
 * rebuilt: this answers each load with a plain placeholder ad.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAd;

import java.util.Map;

/** A banner slot; a load puts the placeholder in it, then reports loaded and shown. */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private Map<String, Object> localExtra;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public ATBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAd.load(() -> {
            removeAllViews();
            addView(StandInAd.placeholder(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (listener != null) {
                listener.onBannerLoaded();
                listener.onBannerShow(new ATAdInfo(placementId));
            }
        }, error -> {
            if (listener != null) {
                listener.onBannerFailed(error);
            }
        });
    }

    public void destroy() {
        removeAllViews();
        listener = null;
    }
}
