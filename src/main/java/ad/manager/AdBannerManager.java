/*
 * Routes banner ad events, keyed by ad unit id, to listeners held in a per-unit map.
 * BannerCallback receives each event, looks up the listener for that unit, stores it in the shared
 * listener field and forwards the event. Failures go through notifyLoadFail, so every failure path
 * uses the same lookup. A successful load also reports to AdEventTracker when the unit's ad data
 * has show type 1. Holder provides one shared instance.
 */
package ad.manager;

import android.app.Activity;
import android.support.v4.media.b_2;
import android.util.Log;
import android.view.ViewGroup;

import com.ad.entity.AdEntity;

import java.util.HashMap;
import java.util.Map;

import base.BaseAdManager;
import listener.BannerAdListener;
import ads.BannerConfig;
import dispatch.AdEventTracker;
import util2.Logger;

/**
 * banner广告管理类
 */
public final class AdBannerManager extends BaseAdManager {

    public BannerConfig bannerConfig;
    /**
     * Overwritten on every callback with the map entry for the unit being handled, so it holds the
     * unit of the last event, not a fixed subscriber. It is null when that unit has nothing
     * registered.
     */
    public adlistener.BannerAdListener listener;
    /**
     * Keyed by ad unit id, with one listener per unit; a later put for the same id replaces the
     * earlier one. Values are adlistener.BannerAdListener, a different type from the
     * listener.BannerAdListener that BannerCallback implements.
     */
    public final HashMap<String, adlistener.BannerAdListener> listeners = new HashMap<>();


    public static final class Holder {
        /**
         * Built when Holder is first initialised, which happens the first time a caller reads
         * INSTANCE.
         */
        public static final AdBannerManager INSTANCE = new AdBannerManager();
    }


    public final class BannerCallback implements BannerAdListener {
        @Override
        public void onLoaded(String adUnitId) {
            b_2.w("onLoaded--->", adUnitId, "AdBannerManager");
            listener = listeners.get(adUnitId);
            if (listener != null) {
                Log.d("AdBannerManager", "=========mInterstitialAdListener=======" + "onLoadFail" + "=====" + listener.getClass().getName() + "=========" + "adUnitId" + "=======" + adUnitId);
                listener.onLoaded(adUnitId);
            }

            //统计
            AdEntity adEntity = getAdEntity(adUnitId);
            // Tracking does not depend on whether a listener was found; a missing entity or
            // missing ad data skips it without error.
            if (adEntity != null && adEntity.getAdData() != null && adEntity.getAdData().getAdShowType() == 1) {
                Logger.log("AdBannerManager", "onLoaded-----广告显示类型->" + adUnitId);
                AdEventTracker.getInstance().track(adUnitId);
            }
        }

        @Override
        public void onLoadFail(String adUnitId, String code) {
            Log.d("AdBannerManager", "onError--->" + adUnitId + "--->" + code);
            notifyLoadFail(adUnitId, code);
        }

        @Override
        public void onAdClicked(String adUnitId) {
            listener = listeners.get(adUnitId);
            if (listener != null) {
                Log.d("AdBannerManager", "=========mInterstitialAdListener=======" + "onLoadFail" + "=====" + listener.getClass().getName() + "=========" + "adUnitId" + "=======" + adUnitId);
                listener.onAdClicked(adUnitId);
            }
        }

        @Override
        public void onAdShow(String adUnitId) {
            listener = listeners.get(adUnitId);
            if (listener != null) {
                Log.d("AdBannerManager", "=========mInterstitialAdListener=======" + "onLoadFail" + "=====" + listener.getClass().getName() + "=========" + "adUnitId" + "=======" + adUnitId);
                listener.onAdShow(adUnitId);
            }
        }
    }


    public boolean ready;
    public Activity activity;
    public ViewGroup.LayoutParams layoutParams;
    public ViewGroup container;
    public Map<String, Object> extras = new HashMap<>();


    /**
     * Used by the callback's onLoadFail; for a unit with no entry this only does the lookup and
     * leaves the shared field null.
     */
    public void notifyLoadFail(String adUnitId, String code) {
        listener = listeners.get(adUnitId);
        if (listener != null) {
            Log.d("AdBannerManager", "=========mInterstitialAdListener=======" + "onLoadFail" + "=====" + listener.getClass().getName() + "=========" + "adUnitId" + "=======" + adUnitId);
            listener.onLoadFail(adUnitId, code);
        }
    }
}
