package listener;

import com.anythink.nativead.api.NativeAd;

/**
 * What a native ad load reports; the ad is null when the network filled nothing.
 */
public interface NativeAdListener {
    void onLoaded(String adUnitId, NativeAd nativeAd);

    void onLoadFail(String adUnitId, String code);

    void onAdImpression(String adUnitId);

    default void onCompleted(String adUnitId) {
    }
}
