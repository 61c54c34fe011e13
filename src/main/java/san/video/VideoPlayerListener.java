/*
 * Callback contract for a video player, covering cache state, progress, buffering, countdown, the
 * lifecycle from prepared to released, and errors given as text.
 */
package san.video;

public interface VideoPlayerListener {

    void onCacheStateChanged(int cacheState);

    void onProgressUpdated(int progress, int duration);

    void onError(String errorMessage);

    void onPrepared();

    void onStarted();

    void onPaused();

    void onResumed();

    void onCompleted();

    void onBufferingStart();

    void onBufferingUpdate(int progress);

    void onCountdown(int leftSeconds, int progress);

    void onBufferingEnd();

    void onReleased();
}
