/*
 * Reacts to playback events for a video ad view: when the surface becomes available it starts
 * playback and turns on window-focus checks, and on completion it hides the controller's volume
 * control.
 */
package san.bi;

final class MediaStateListener extends san.media.BaseMediaListener {

    final VideoAdView adView;
    final san.media.MediaView mediaView;

    public MediaStateListener(VideoAdView adView, san.media.MediaView mediaView) {
        super();
        this.adView = adView;
        this.mediaView = mediaView;
    }

    @Override
    public final void onComplete() {
        VideoAdView.getVideoController(adView).setVolumeVisible(false);
    }

    @Override
    public final void onSurfaceTextureAvailable() {
        this.mediaView.start();
        this.mediaView.setCheckWindowFocus(true);
    }
}
