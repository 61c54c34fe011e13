package listener;

/**
 * What a banner reports to the screen that shows it.
 */
public interface BannerAdListener {
    void onLoaded(String adUnitId);

    void onLoadFail(String adUnitId, String code);

    void onAdClicked(String adUnitId);

    void onAdShow(String adUnitId);
}
