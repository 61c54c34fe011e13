package adlistener;

/**
 * What a banner reports to the screen that shows it, in the screen's names: AdBannerManager's
 * onAdShow reaches it as onAdShown.
 */
public interface BannerAdListener extends listener.BannerAdListener {
    void onAdShown(String unitId);

    void onAdClosed(String unitId);

    @Override
    default void onAdShow(String adUnitId) {
        onAdShown(adUnitId);
    }

    @Override
    default void onLoaded(String adUnitId) {
    }
}
