/*
 * Turns numbered messages on a looper into ad lifecycle events on the native ad's wrapper: 3 for
 * impression, 4 for click and 5 for close. NativeAdStateListener posts message 3 when the view is
 * shown. Each case logs the placement id and then calls notifyAdAction on the current wrapper.
 */
package com.brivatix.mads.nativead;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brivatix.ads.base.IAdListener;

import java.util.HashMap;
import java.util.Map;

final class NativeAdHandler extends Handler {
    final NativeAdImpl impl;

    public NativeAdHandler(NativeAdImpl impl, Looper myLooper) {
        super(myLooper);
        this.impl = impl;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 3:
                san.log.Logger.debug("SimpleNativeAd", "Ad showed, pid: " + NativeAdImpl.getPlacementId(impl));
                // Impression and click are skipped when no wrapper has been set yet; both pass the
                // impl under the impression_ad key.
                if (NativeAdImpl.getAdWrapper(impl) != null) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("impression_ad", impl);
                    NativeAdImpl.getAdWrapper(impl).notifyAdAction(IAdListener.AdAction.AD_ACTION_IMPRESSION, data);
                }
                break;
            case 4:
                san.log.Logger.debug("SimpleNativeAd", "Ad clicked, pid: " + NativeAdImpl.getPlacementId(impl));
                if (NativeAdImpl.getAdWrapper(impl) != null) {
                    Map<String, Object> data2 = new HashMap<>();
                    data2.put("impression_ad", impl);
                    NativeAdImpl.getAdWrapper(impl).notifyAdAction(IAdListener.AdAction.AD_ACTION_CLICKED, data2);
                }
                break;
            case 5:
                san.log.Logger.debug("SimpleNativeAd", "Ad close, pid: " + NativeAdImpl.getPlacementId(impl));
                // Close sends the action with no data map and no wrapper check.
                NativeAdImpl.getAdWrapper(impl).notifyAdAction(IAdListener.AdAction.AD_ACTION_CLOSED);
                break;
        }
    }
}
