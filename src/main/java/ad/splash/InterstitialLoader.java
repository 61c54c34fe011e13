/*
 * A lazily created singleton that starts interstitial loads through the shared
 * InterstitialManager. loadInterstitial sets the manager's listener and activity reference and
 * initializes its loader for the unit. It calls load(false) only when checkAllowLoad passes and
 * the manager's loader is for that same unit id.
 */
package ad.splash;

import android.text.TextUtils;
import android.util.Log;

import java.lang.ref.WeakReference;

import ad.manager.InterstitialManager;
import ads.AdLoader;
import listener.AdLoadRequest;

public final class InterstitialLoader {
    public static InterstitialLoader instance;



    /**
     * Being synchronized means concurrent first calls create only one instance.
     */
    public static synchronized InterstitialLoader getInstance(){
        if (instance == null) {
            instance = new InterstitialLoader();
        }
        return instance;
    }

    public void loadInterstitial(String ad_unit_id, AdLoadRequest adLoadRequest, WeakReference activityRef) {
        InterstitialManager manager = InterstitialManager.Holder.INSTANCE;
        manager.listener = adLoadRequest;
        manager.activityRef = activityRef;
        manager.initLoader(ad_unit_id);
        if (manager.checkAllowLoad(ad_unit_id)) {
            AdLoader adLoader = manager.loader;
            if (adLoader != null && TextUtils.equals(adLoader.adUnitId, ad_unit_id)) {
                Log.d("AdNewInterstitalManager", "load---开始===加载广告数-->"+ad_unit_id);
                manager.loader.load(false);
            }
        }
    }
}
