/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which no registry here serves. An ad service is not
 * rebuilt: this answers each load with a plain placeholder ad.
 */
package com.anythink.banner.unitgroup.api;

import android.view.View;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomBannerAdapter extends ATBaseAdAdapter {
    public interface CustomBannerEventListener {
        void onBannerAdShow();

        void onBannerAdClicked();
    }

    protected CustomBannerEventListener mImpressionEventListener;

    public abstract View getBannerView();
}
