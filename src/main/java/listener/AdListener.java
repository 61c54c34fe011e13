package listener;

/**
 * What a rewarded video reports to the screen that asked for it.
 */
public interface AdListener {
    void onLoaded(String adUnitId);

    void onLoadFail(String adUnitId, String code);

    /** The video was watched to the end: the reward is due. */
    void onCompleted(String adUnitId);

    /** The video was closed. */
    void onInterrupt(String adUnitId);
}
