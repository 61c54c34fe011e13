/*
 * Receives ATNative's load result for one NativeAdLoader. Both outcomes clear loader.loading
 * before anything else, so the flag resets even when no listener is set.
 */
package ads;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;

/**
 * Hands a native load's result to the loader's listener and ends the loader's loading state.
 */
public final class NativeAdLoadListener implements ATNativeNetworkListener {
    public final NativeAdLoader loader;

    public NativeAdLoadListener(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onNativeAdLoaded() {
        loader.loading = false;
        if (loader.listener != null) {
            // The ad is fetched from ATNative and handed straight to the listener; loader.cachedAd
            // is not set here.
            loader.listener.onLoaded(loader.adUnitId, loader.nativeAd.getNativeAd());
        }
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        loader.loading = false;
        if (loader.listener != null) {
            loader.listener.onLoadFail(loader.adUnitId, adError.getCode());
        }
    }
}
