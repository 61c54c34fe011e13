/*
 * Loads native ads per ad unit id and forwards the results to listeners registered by unit.
 * initLoader builds a NativeAdLoader that shares this manager's extras map and registers the
 * current listener. It then starts work at once: a cached ad is replayed straight to
 * NativeListener; otherwise an ATNative request is made unless the loader is already loading.
 * NativeListener forwards loaded, completed and failed events through the listener map.
 * Separately, loadNativeAd keeps one ATNative per unit id wired to a NativePreloader.
 */
package ad.manager;

import android.support.v4.media.b_2;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.NativeAd;

import java.util.HashMap;
import java.util.Map;

import base.BaseAdManager;
import listener.NativeAdListener;
import ads.NativeAdLoadListener;
import ads.NativeAdLoader;
import app.AppContextHolder;
import app.global.AppGlobals;
import util2.Logger;

/**
 * 广告管理类
 */

public final class NativeManager extends BaseAdManager {


    public NativeAdListener listener;
    public NativeAdLoader loader;
    public final HashMap<String, NativeAdListener> listeners = new HashMap<>();


    public static final class Holder {
        public static final NativeManager INSTANCE = new NativeManager();
    }


    public void initLoader(String adUnitId) {
        NativeAdLoader adLoader = new NativeAdLoader();
        adLoader.adUnitId = adUnitId;
        adLoader.listener = new NativeListener();
        // The loader gets the same map object, so later changes to extras are visible to this
        // loader.
        adLoader.extras = extras;
        loader = adLoader;
        if (listener != null) {
            Log.d("AdNewNativeManager", b_2.q("=============initNativeAdLoader====", adUnitId, "==========mNativeAdListener======").append(listener.getClass().getName()).toString());
            listeners.put(adUnitId, listener);
        }
        //开始加载
        if (loader != null && TextUtils.equals(loader.adUnitId, adUnitId)) {
            Logger.log("AdNewNativeManager", "load---开始===加载广告数-->" + adUnitId);
            // The ATNative is built only when the loader has none, and its NativeAdLoadListener is
            // bound to that specific loader.
            if (loader.nativeAd == null) {
                loader.nativeAd = new ATNative(AppContextHolder.appContext, loader.adUnitId, new NativeAdLoadListener(loader));
            }
            // A cached ad is delivered synchronously, before initLoader returns, and no new
            // request is made.
            if (loader.cachedAd != null) {
                if (loader.listener != null) {
                    Log.d("NativeAdLoader", "====不需要在加载数据==============");
                    loader.listener.onLoaded(loader.adUnitId, loader.cachedAd);
                }
            } else if (!loader.loading) {
                // The flag is set before makeAdRequest so that a repeated call on the same loader
                // while the request is pending does not issue a second one.
                loader.loading = true;
                Log.d("NativeAdLoader", "====重新加载数据==============");
                loader.nativeAd.setLocalExtra(loader.extras);
                loader.nativeAd.makeAdRequest();
            }
        }
    }


    public final class NativeListener implements NativeAdListener {

        @Override
        public void onLoaded(String adUnitId, NativeAd nativeAd) {
            Logger.log("AdNewNativeManager", "onLoaded-----广告数据成功回调->" + adUnitId);
            listener = listeners.get(adUnitId);
            Log.d("AdNewNativeManager", "=========mNativeAdListener=======" + "=====" + listener + "=========" + "adUnitId" + "=======" + adUnitId);
            NativeAdListener current = listener;
            if (current != null) {
                current.onLoaded(adUnitId, nativeAd);
            }

        }


        @Override
        public void onAdImpression(String adUnitId) {

        }

        @Override
        public void onCompleted(String adUnitId) {
            listener = listeners.get(adUnitId);
            if (listener != null) {
                Log.d("AdNewNativeManager", "=========mNativeAdListener=======" + "onCompleted" + "=====" + listener.getClass().getName() + "=========" + "adUnitId" + "=======" + adUnitId);
                listener.onCompleted(adUnitId);
            }
        }

        @Override
        public void onLoadFail(String adUnitId, String code) {
            Logger.log("AdNewNativeManager", "onLoadFail" + "\n" + "code ---> " + code + "\n" + "adUnitId ---> " + adUnitId);
            listener = listeners.get(adUnitId);
            if (listener != null) {
                Log.d("AdNewNativeManager", "=========mNativeAdListener=======" + "onLoadFail" + "=====" + listener.getClass().getName() + "=========" + "adUnitId" + "=======" + adUnitId);
                listener.onLoadFail(adUnitId, code);
            }
        }
    }


    public Map<String, Object> extras = new HashMap<>();


    /* 广告预加载**********************************************************************************/
    public final HashMap<String, ATNative> nativeAds = new HashMap<>();

    /**
     * Reuses the ATNative cached for this unit and issues a new request on every call, even after
     * an earlier success. Results reach only NativePreloader, never the registered listeners.
     */
    public void loadNativeAd(String adUnitId) {
        ATNative nativeAd = nativeAds.get(adUnitId);
        if (nativeAd == null) {
            nativeAd = new ATNative(AppGlobals.appContext, adUnitId, new NativePreloader(adUnitId));
            nativeAds.put(adUnitId, nativeAd);
        }
        nativeAd.makeAdRequest();
    }

}
