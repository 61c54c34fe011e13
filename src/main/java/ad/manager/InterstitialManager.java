/*
 * Gates and dispatches interstitial ad loading per ad unit id. initLoader builds a fresh AdLoader
 * wired to a new InterstitialListener and the held activity reference, then registers the current
 * listener field under the unit id, so a caller must set listener before calling it.
 * checkAllowLoad runs a fixed sequence of gates and reports the first failing one as an error code
 * through notifyLoadFail. InterstitialListener forwards loader events to whichever listener the
 * map holds for the unit, and on load reports to AdEventTracker for show type 1.
 */
package ad.manager;

import android.app.Activity;
import android.support.v4.media.b_2;
import android.util.Log;

import com.ad.database.entity.AdData;
import com.ad.entity.AdEntity;
import com.talnero.core.net.NetUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import base.BaseAdManager;
import listener.AdLoadRequest;
import ads.AdLoader;
import app.AppContextHolder;
import dispatch.AdEventTracker;

/**
 * 插屏
 */
public final class InterstitialManager extends BaseAdManager {

    public AdLoadRequest listener;
    public AdLoader loader;
    /**
     * Keyed by ad unit id. In this class entries are added only by initLoader and are never
     * removed.
     */
    public final HashMap<String, AdLoadRequest> listeners = new HashMap<>();


    public static final class Holder {
        public static final InterstitialManager INSTANCE = new InterstitialManager();
    }


    public void initLoader(String adUnitId) {
        AdLoader adLoader = new AdLoader();
        adLoader.adUnitId = adUnitId;
        // Each call creates a new listener bound to this manager and replaces loader outright, so
        // only the most recent unit id has a loader here.
        adLoader.listener = new InterstitialListener();
        adLoader.activityRef = activityRef;
        loader = adLoader;
        // When listener is null nothing is registered, and any earlier entry for this id stays in
        // place.
        if (listener != null) {
            listeners.put(adUnitId, listener);
        }
    }


    public boolean ready;
    /**
     * Each new loader receives this reference when it is built; assigning a new reference here
     * later does not change loaders built earlier.
     */
    public WeakReference<Activity> activityRef;


    /**
     * Checks run in this order: network, ready flag, entity present, switch on, show interval,
     * show count. The first failure reports its code through notifyLoadFail and returns false, so
     * the listener hears at most one refusal per call.
     */
    public boolean checkAllowLoad(String adUnitId) {
        //网络
        if (!NetUtils.d(AppContextHolder.appContext)) {
            Log.d("AdNewInterstitalManager", "not_allow_load_ad--->" + adUnitId + "\n" + "errorCode--->" + 10007);
            notifyLoadFail(adUnitId, String.valueOf(10007));
            return false;
        }

        //初始化
        if (!ready) {
            Log.d("AdNewInterstitalManager", "not_allow_load_ad--->" + adUnitId + "\n" + "errorCode--->" + 10001);
            notifyLoadFail(adUnitId, String.valueOf(10001));
            return false;
        }

        //广告实体
        AdEntity adEntity = getAdEntity(adUnitId);
        if (adEntity == null) {
            Log.d("AdNewInterstitalManager", "not_allow_load_ad--->" + adUnitId + "\n" + "errorCode--->" + 10003);
            notifyLoadFail(adUnitId, String.valueOf(10003));
            return false;
        }

        //开关
        if (!adEntity.isAdSwitch()) {
            Log.d("AdNewInterstitalManager", "not_allow_load_ad--->" + adUnitId + "\n" + "errorCode--->" + 10002);
            notifyLoadFail(adUnitId, String.valueOf(10002));
            return false;
        }

        AdData adData = adEntity.getAdData();

        //同时间间隔
        boolean overTime = (System.currentTimeMillis() - adEntity.getLastShowTime()) > adEntity.getAdIntervalTime();
        if (!overTime) {
            //展示时间间隔
            if (adData == null) {
                Log.d("AdNewInterstitalManager", "not_allow_load_ad--->" + adUnitId + "\n" + "errorCode--->" + 10006);
                notifyLoadFail(adUnitId, String.valueOf(10006));
                return false;
            }
            if (adData.getAdShowType() != 2) {
                Log.d("AdNewInterstitalManager", "not_allow_load_ad--->" + adUnitId + "\n" + "errorCode--->" + 10006);
                notifyLoadFail(adUnitId, String.valueOf(10006));
                return false;
            }
        }

        //展示次数
        int adShowTimers = adEntity.getAdShowTimers();
        int adHasShowTimers = adEntity.getAdHasShowTimers();

        // With 3 shows allowed and 3 already recorded this blocks. An allowed count of 0 blocks
        // every unit whose show type is not 2.
        if (adHasShowTimers >= adShowTimers) {
            Log.d("AdNewInterstitalManager", "getAdHasShowTimers---已经展示的次数-->" + adEntity.getAdHasShowTimers() + "======getAdShowTimers=======" + adEntity.getAdShowTimers());
            if (adData == null) {
                Log.d("AdNewInterstitalManager", "not_allow_load_ad--->" + adUnitId + "\n" + "errorCode--->" + 10005);
                notifyLoadFail(adUnitId, String.valueOf(10005));
                return false;
            }

            if (adData.getAdShowType() != 2) {
                Log.d("AdNewInterstitalManager", "not_allow_load_ad--->" + adUnitId + "\n" + "errorCode--->" + 10005);
                notifyLoadFail(adUnitId, String.valueOf(10005));
                return false;
            }
        }

        return true;
    }

    public void notifyLoadFail(String adUnitId, String code) {
        // As a side effect, this overwrites the shared listener field before forwarding.
        listener = listeners.get(adUnitId);
        if (listener != null) {
            b_2.w("=========mInterstitialAdListener=======onLoadFail==============adUnitId=======", adUnitId, "AdNewInterstitalManager");
            listener.onLoadFail(adUnitId, code);
        }
    }

    public final class InterstitialListener implements AdLoadRequest {
        @Override
        public void onAdLoading(String adUnitId) {
            listener = listeners.get(adUnitId);
            if (listener != null) {
                listener.onAdLoading(adUnitId);
            }
        }

        @Override
        public void onAdLoaded(String adUnitId) {
            listener = listeners.get(adUnitId);
            // listener may be null here; string concatenation prints it as "null" instead of
            // failing.
            Log.d("AdNewInterstitalManager", "=========mInterstitialAdListener=======" + "=====" + listener + "=========" + "adUnitId" + "=======" + adUnitId);
            // Copied into a local so the null check and the call use the same reference.
            AdLoadRequest current = listener;
            if (current != null) {
                current.onAdLoaded(adUnitId);
            }

            //统计
            AdEntity adEntity = getAdEntity(adUnitId);
            // Tracking runs after the listener is notified, and it runs even when no listener is
            // registered.
            if (adEntity != null && adEntity.getAdData() != null && adEntity.getAdData().getAdShowType() == 1) {
                Log.d("AdNewInterstitalManager", "onLoaded-----广告显示类型->" + adUnitId);
                Log.d("AdNewInterstitalManager", "onLoaded------------保存广告获取的时间----->" + System.currentTimeMillis());
                AdEventTracker.getInstance().track(adUnitId);
            }
        }

        @Override
        public void onLoadFail(String adUnitId, String code) {
            Log.d("AdNewInterstitalManager", "onLoadFail" + "\n" + "code ---> " + code + "\n" + "adUnitId ---> " + adUnitId);
            notifyLoadFail(adUnitId, code);
        }


        @Override
        public void onAdShowed(String adUnitId) {
            listener = listeners.get(adUnitId);
            if (listener != null) {
                b_2.w("=========mInterstitialAdListener=======onInterstitialShown==============adUnitId=======", adUnitId, "AdNewInterstitalManager");
                listener.onAdShowed(adUnitId);
            }
        }

        @Override
        public void onInterstitialClicked(String adUnitId) {
            listener = listeners.get(adUnitId);
            if (listener != null) {
                b_2.w("=========mInterstitialAdListener=======onInterstitialClicked==============adUnitId=======", adUnitId, "AdNewInterstitalManager");
                listener.onInterstitialClicked(adUnitId);
            }
        }

        @Override
        public void onAdClosed(String adUnitId) {
            listener = listeners.get(adUnitId);
            if (listener != null) {
                b_2.w("=========mInterstitialAdListener=======onInterstitialClosed==============adUnitId=======", adUnitId, "AdNewInterstitalManager");
                listener.onAdClosed(adUnitId);
            }
        }
    }
}
