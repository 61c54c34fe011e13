/*
 * Receives the results of preload requests made through NativeManager.loadNativeAd for one ad unit
 * id; a successful load is only logged with that id, and a failure is ignored.
 */
package ad.manager;

import android.util.Log;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;

/* 预加载代码**********************************************************************************/
public final class NativePreloader implements ATNativeNetworkListener {

    public final String adUnitId;

    public NativePreloader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void onNativeAdLoaded() {
        Log.e("preLoadAd", "===preLoadAd===onNativeAdLoaded " + adUnitId);
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
    }
}
