package listener;

/**
 * What an interstitial reports to the screen that asked for it.
 */
public interface AdLoadRequest {
    void onAdLoading(String adUnitId);

    void onAdLoaded(String adUnitId);

    void onAdShowed(String adUnitId);

    void onAdClosed(String adUnitId);

    void onLoadFail(String adUnitId, String errorCode);

    default void onInterstitialClicked(String adUnitId) {
    }
}
