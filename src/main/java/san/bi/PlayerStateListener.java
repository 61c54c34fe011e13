/*
 * Reacts to playback events for a video player ad view: when the surface becomes available it
 * starts playback and enables window-focus checks, and on completion it hides the volume control.
 */
package san.bi;

final class PlayerStateListener extends san.media.BaseMediaListener {

    final VideoPlayerAdView playerView;
    final san.media.MediaView mediaView;

    public PlayerStateListener(VideoPlayerAdView playerView, san.media.MediaView mediaView) {
        super();
        this.playerView = playerView;
        this.mediaView = mediaView;
    }

    @Override
    public final void onComplete() {
        playerView.videoController.setVolumeVisible(false);
    }

    @Override
    public final void onSurfaceTextureAvailable() {
        this.mediaView.start();
        this.mediaView.setCheckWindowFocus(true);
    }
}
