/*
 * Dispatches splash native ad events per ad unit id to listeners in a per-unit map, and preloads
 * one fixed splash unit. SpNativeListener forwards show and dismiss events after storing the
 * looked-up listener in the shared field, and routes failures through notifyLoadFail. On show it
 * also reports to AdEventTracker when the unit's ad data has show type 1. preloadAd keeps a single
 * ATNative for the fixed unit id literal and issues a request on each call.
 */
package ad.manager;

import android.app.Activity;
import android.support.v4.media.b_2;
import android.util.Log;
import android.widget.FrameLayout;

import com.ad.entity.AdEntity;
import com.anythink.nativead.api.ATNative;

import java.util.HashMap;
import java.util.Map;

import base.BaseAdManager;
import listener.SpNativeAdListener;
import ads.SplashAdRequest;
import app.global.AppGlobals;
import dispatch.AdEventTracker;
import util2.Logger;

/**
 * 启动页自渲染
 */
public final class SpNativeManager extends BaseAdManager {

    public SplashAdRequest request;
    public SpNativeAdListener listener;
    /**
     * Keyed by ad unit id; nothing in this class adds entries.
     */
    public final HashMap<String, SpNativeAdListener> listeners = new HashMap<>();


    public static final class Holder {
        public static final SpNativeManager INSTANCE = new SpNativeManager();
    }


    public final class SpNativeListener implements SpNativeAdListener {

        @Override
        public void onAdShow(String adUnitId) {
            b_2.w("onAdShow--->", adUnitId, "AdNativeSpManager");
            listener = listeners.get(adUnitId);
            if (listener != null) {
                Log.d("AdNativeSpManager", "=========mInterstitialAdListener=======" + "onAdShow" + "=====" + listener.getClass().getName() + "=========" + "adUnitId" + "=======" + adUnitId);
                listener.onAdShow(adUnitId);
            }

            //统计
            AdEntity adEntity = getAdEntity(adUnitId);
            // Tracking here fires on show, whereas the other managers track on load.
            if (adEntity != null && adEntity.getAdData() != null && adEntity.getAdData().getAdShowType() == 1) {
                Logger.log("AdNativeSpManager", "onAdShow-----广告显示类型->" + adUnitId);
                AdEventTracker.getInstance().track(adUnitId);
            }
        }

        @Override
        public void onAdDismiss(String adUnitId) {
            b_2.w("onAdDismiss--->", adUnitId, "AdNativeSpManager");
            listener = listeners.get(adUnitId);
            if (listener != null) {
                Log.d("AdNativeSpManager", "=========mInterstitialAdListener=======" + "onAdDismiss" + "=====" + listener.getClass().getName() + "=========" + "adUnitId" + "=======" + adUnitId);
                listener.onAdDismiss(adUnitId);
            }
        }

        @Override
        public void onLoadFail(String adUnitId, String code) {
            Log.d("AdNativeSpManager", "onError--->" + adUnitId + "--->" + code);
            notifyLoadFail(adUnitId, code);
        }
    }


    public boolean ready;
    public Activity activity;
    public FrameLayout container;
    public Map<String, Object> extras = new HashMap<>();
    public final HashMap<String, ATNative> nativeAds = new HashMap<>();


    public void notifyLoadFail(String adUnitId, String code) {
        listener = listeners.get(adUnitId);
        if (listener != null) {
            Log.d("AdNativeSpManager", "=========mInterstitialAdListener=======" + "onLoadFail" + "=====" + listener.getClass().getName() + "=========" + "adUnitId" + "=======" + adUnitId);
            listener.onLoadFail(adUnitId, code);
        }
    }


    //预加载固定的启动页广告位
    public void preloadAd(String adUnitId) {
        // The key is the fixed literal, not adUnitId, so every call shares one cached ATNative
        // whose results go only to SpNativePreloader.
        ATNative nativeAd = nativeAds.get("b630dd48400c6d");
        if (nativeAd == null) {
            nativeAd = new ATNative(AppGlobals.appContext, "b630dd48400c6d", new SpNativePreloader());
            nativeAds.put("b630dd48400c6d", nativeAd);
        }
        // A new request is issued even when the cached object has already loaded.
        nativeAd.makeAdRequest();
    }
}
