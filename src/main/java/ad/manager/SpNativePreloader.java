/*
 * Receives the results of the fixed-unit splash preload started by SpNativeManager.preloadAd; a
 * successful load is logged with the same fixed unit id, and a failure is ignored.
 */
package ad.manager;

import android.util.Log;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;

/* 预加载代码**********************************************************************************/
public final class SpNativePreloader implements ATNativeNetworkListener {

    /**
     * Used only in the log message; it repeats the literal that SpNativeManager.preloadAd
     * requests.
     */
    public final String adUnitId = "b630dd48400c6d";

    @Override
    public void onNativeAdLoaded() {
        Log.e("preLoadAd", "=sp==preLoad====AdonNativeAdLoaded=== " + adUnitId);
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
    }
}
