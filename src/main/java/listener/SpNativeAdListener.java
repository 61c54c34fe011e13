package listener;

/**
 * What a start-page (splash) ad reports.
 */
public interface SpNativeAdListener {
    void onAdShow(String adUnitId);

    void onAdDismiss(String adUnitId);

    void onLoadFail(String adUnitId, String code);
}
