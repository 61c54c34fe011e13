/*
 * Drives rewarded video ads per ad unit id: gating, loading, showing, preloading and teardown.
 * showAd and preloadAd both call initLoader first, which replaces rewardLoader with a fresh
 * request wired to a RewardListener and the held activity and registers the current listener. They
 * then run checkAllowLoad, and only on success create and drive an ATRewardVideoAd. RewardListener
 * forwards results through the per-unit listener map, and destroyAd drops the ad for the current
 * unit.
 */
package ad.manager;

import android.app.Activity;
import android.support.v4.media.b_2;
import android.text.TextUtils;
import android.util.Log;

import com.ad.database.entity.AdData;
import com.ad.entity.AdEntity;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.talnero.core.net.NetUtils;

import java.util.HashMap;

import base.BaseAdManager;
import listener.AdListener;
import ads.RewardVideoAdListener;
import ads.RewardVideoAdRequest;
import app.AppContextHolder;
import dispatch.AdEventTracker;
import util2.Logger;

/**
 * 激励视频
 */
public final class RewardVideoManager extends BaseAdManager {

    public AdListener listener;
    /**
     * Replaced on every showAd, preloadAd or initLoader call, so it always describes the most
     * recent unit id; destroyAd acts only when its id matches.
     */
    public RewardVideoAdRequest rewardLoader;
    public final HashMap<String, AdListener> listeners = new HashMap<>();


    public static final class Holder {
        public static final RewardVideoManager INSTANCE = new RewardVideoManager();
    }


    public void initLoader(String adUnitId) {
        RewardVideoAdRequest request = new RewardVideoAdRequest();
        request.adUnitId = adUnitId;
        request.callback = new RewardListener();
        // The activity is captured at this moment; setting the activity field later does not reach
        // a request that already exists.
        request.activity = activity;
        rewardLoader = request;
        // For this unit's callbacks to reach the listener, it must be set before initLoader runs.
        if (listener != null) {
            Log.d("AdRewardManager", b_2.q("=============mInterstitialAdListener====", adUnitId, "==========mInterstitialAdListener======").append(listener.getClass().getName()).toString());
            listeners.put(adUnitId, listener);
        }
    }


    public boolean ready;
    public Activity activity;


    /**
     * Returns true only when every gate passes. Each failing gate sends its own code once through
     * notifyLoadFail, so callers need not report the refusal themselves.
     */
    public boolean checkAllowLoad(String adUnitId) {
        //网络
        if (!NetUtils.d(AppContextHolder.appContext)) {
            Logger.log("AdRewardManager", "not_allow_load_ad--->" + adUnitId + "\n" + "errorCode--->" + 10007);
            notifyLoadFail(adUnitId, String.valueOf(10007));
            return false;
        }

        //初始化
        if (!ready) {
            Logger.log("AdRewardManager", "not_allow_load_ad--->" + adUnitId + "\n" + "errorCode--->" + 10001);
            notifyLoadFail(adUnitId, String.valueOf(10001));
            return false;
        }

        //广告实体
        AdEntity adEntity = getAdEntity(adUnitId);
        if (adEntity == null) {
            Logger.log("AdRewardManager", "not_allow_load_ad--->" + adUnitId + "\n" + "errorCode--->" + 10003);
            notifyLoadFail(adUnitId, String.valueOf(10003));
            return false;
        }

        //开关
        if (!adEntity.isAdSwitch()) {
            Logger.log("AdRewardManager", "not_allow_load_ad--->" + adUnitId + "\n" + "errorCode--->" + 10002);
            notifyLoadFail(adUnitId, String.valueOf(10002));
            return false;
        }

        AdData adData = adEntity.getAdData();

        //同时间间隔
        boolean overTime = (System.currentTimeMillis() - adEntity.getLastShowTime()) > adEntity.getAdIntervalTime();
        if (!overTime) {
            //展示时间间隔
            if (adData == null) {
                Logger.log("AdRewardManager", "not_allow_load_ad--->" + adUnitId + "\n" + "errorCode--->" + 10006);
                notifyLoadFail(adUnitId, String.valueOf(10006));
                return false;
            }
            if (adData.getAdShowType() != 2) {
                Logger.log("AdRewardManager", "not_allow_load_ad--->" + adUnitId + "\n" + "errorCode--->" + 10006);
                notifyLoadFail(adUnitId, String.valueOf(10006));
                return false;
            }
        }

        //展示次数
        int adShowTimers = adEntity.getAdShowTimers();
        int adHasShowTimers = adEntity.getAdHasShowTimers();

        // Equal counts already block: 5 shown of 5 allowed fails with 10005 unless the show type
        // is 2.
        if (adHasShowTimers >= adShowTimers) {
            Logger.log("AdRewardManager", "showTimes----->" + adEntity.getAdHasShowTimers() + "======getAdShowTimers=======" + adEntity.getAdShowTimers());
            if (adData == null) {
                Logger.log("AdRewardManager", "not_allow_load_ad--->" + adUnitId + "\n" + "errorCode--->" + 10005);
                notifyLoadFail(adUnitId, String.valueOf(10005));
                return false;
            }

            if (adData.getAdShowType() != 2) {
                Logger.log("AdRewardManager", "not_allow_load_ad--->" + adUnitId + "\n" + "errorCode--->" + 10005);
                notifyLoadFail(adUnitId, String.valueOf(10005));
                return false;
            }
        }

        return true;
    }

    public void showAd(String adUnitId) {
        // initLoader runs before the gate check, so the listener is registered even when loading
        // is refused and therefore hears the refusal code.
        initLoader(adUnitId);
        if (checkAllowLoad(adUnitId)) {
            if (rewardLoader != null && TextUtils.equals(rewardLoader.adUnitId, adUnitId)) {
                Logger.log("AdRewardManager", "load---开始===加载广告数-->" + adUnitId);
                RewardVideoAdRequest request = rewardLoader;
                // The ad object is built only when an activity is held. Without one, the null
                // check below skips both load and show with no callback.
                if (request.rewardVideoAd == null) {
                    Activity loaderActivity = request.activity;
                    if (loaderActivity != null) {
                        (request.rewardVideoAd = new ATRewardVideoAd(loaderActivity, request.adUnitId)).setAdListener(new RewardVideoAdListener(request));
                    }
                }
                request = rewardLoader;
                // Marks this request as a show, whereas preloadAd sets the same flag to true.
                request.preload = false;
                ATRewardVideoAd rewardVideoAd = request.rewardVideoAd;
                if (rewardVideoAd != null && request.activity != null) {
                    // There are three outcomes. A ready ad is shown at once. A not-ready ad whose
                    // request already has loading flagged is shown anyway. Otherwise a load starts
                    // and nothing is shown in this call.
                    if (!rewardVideoAd.isAdReady()) {
                        Log.d("RewardAdLoader", "show----loadingAd-->" + request.loadingAd);
                        if (request.loadingAd) {
                            b_2.C(new StringBuilder("show-----ad loading-->"), request.adUnitId, "RewardAdLoader");
                            request.rewardVideoAd.show(request.activity);
                        } else {
                            // Sets loadingAd before load(); the flag lives on this request object,
                            // which the next initLoader replaces.
                            request.loadingAd = true;
                            request.rewardVideoAd.load();
                        }
                    } else {
                        Log.d("RewardAdLoader", "show----有数据直接显示-->" + request.loadingAd);
                        request.rewardVideoAd.show(request.activity);
                    }
                }
            }
        }
    }

    public void notifyLoadFail(String adUnitId, String code) {
        listener = listeners.get(adUnitId);
        if (listener != null) {
            Log.d("AdRewardManager", "=========mInterstitialAdListener=======" + "onLoadFail" + "=====" + listener.getClass().getName() + "=========" + "adUnitId" + "=======" + adUnitId);
            listener.onLoadFail(adUnitId, code);
        }
    }

    public void preloadAd(String adUnitId) {
        initLoader(adUnitId);
        if (checkAllowLoad(adUnitId)) {
            if (rewardLoader != null && TextUtils.equals(rewardLoader.adUnitId, adUnitId)) {
                RewardVideoAdRequest request = rewardLoader;
                if (request.rewardVideoAd == null) {
                    Activity loaderActivity = request.activity;
                    if (loaderActivity != null) {
                        (request.rewardVideoAd = new ATRewardVideoAd(loaderActivity, request.adUnitId)).setAdListener(new RewardVideoAdListener(request));
                    }
                }
                request = rewardLoader;
                ATRewardVideoAd rewardVideoAd = request.rewardVideoAd;
                // Loads only when the ad is not ready; a ready ad is left as it is and no callback
                // is raised.
                if (rewardVideoAd != null && !rewardVideoAd.isAdReady()) {
                    // Both flags are set before load, so the request already records a preload in
                    // progress when its callbacks arrive.
                    request.preload = true;
                    request.loadingAd = true;
                    Log.d("RewardAdLoader", "preload---loadingAd---->" + request.loadingAd);
                    request.rewardVideoAd.load();
                }
            }
        }
    }

    public final class RewardListener implements AdListener {


        @Override
        public void onLoadFail(String adUnitId, String code) {
            Log.d("AdRewardManager", "onError--->" + adUnitId + "--->" + code);
            notifyLoadFail(adUnitId, code);
        }

        @Override
        public void onCompleted(String adUnitId) {
            b_2.w("onCompleted--->", adUnitId, "AdRewardManager");
            listener = listeners.get(adUnitId);
            if (listener != null) {
                Log.d("AdRewardManager", "=========mInterstitialAdListener=======" + "onLoadFail" + "=====" + listener.getClass().getName() + "=========" + "adUnitId" + "=======" + adUnitId);
                listener.onCompleted(adUnitId);
            }
        }

        @Override
        public void onInterrupt(String adUnitId) {
            b_2.w("onInterrupt--->", adUnitId, "AdRewardManager");
            listener = listeners.get(adUnitId);
            if (listener != null) {
                Log.d("AdRewardManager", "=========mInterstitialAdListener=======" + "onLoadFail" + "=====" + listener.getClass().getName() + "=========" + "adUnitId" + "=======" + adUnitId);
                listener.onInterrupt(adUnitId);
            }
        }

        @Override
        public void onLoaded(String adUnitId) {
            b_2.w("onLoaded--->", adUnitId, "AdRewardManager");
            //回调经由单例分发
            RewardVideoManager manager = Holder.INSTANCE;
            manager.listener = manager.listeners.get(adUnitId);
            Log.d("AdRewardManager", "=========mInterstitialAdListener============" + manager.listener + "=========adUnitId=======" + adUnitId);
            AdListener current = manager.listener;
            if (current != null) {
                current.onLoaded(adUnitId);
            }

            //统计
            AdEntity adEntity = getAdEntity(adUnitId);
            if (adEntity != null && adEntity.getAdData() != null && adEntity.getAdData().getAdShowType() == 1) {
                Logger.log("AdRewardManager", "onLoaded-----广告显示类型->" + adUnitId);
                AdEventTracker.getInstance().track(adUnitId);
            }
        }
    }


    /**
     * Affects only the current request. The ad reference is cleared with no other call on the ad
     * object, and preload is reset only when an ad existed.
     */
    public void destroyAd(String adUnitId) {
        if (rewardLoader != null && TextUtils.equals(rewardLoader.adUnitId, adUnitId)) {
            b_2.w("==========destroy=============", adUnitId, "AdRewardManager");
            RewardVideoAdRequest request = rewardLoader;
            if (request.rewardVideoAd != null) {
                request.rewardVideoAd = null;
                request.preload = false;
            }
            // Clears only the shared field; the map entry remains, so the next callback for this
            // unit looks the listener up again.
            listener = null;
        }
    }

}
