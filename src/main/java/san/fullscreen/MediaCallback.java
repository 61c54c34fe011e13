/*
 * Media listener for MediaFullAdView: it hides the volume control when playback completes and
 * starts playback once the video surface is ready.
 */
package san.fullscreen;

import san.adview.BaseMediaView;
import san.media.SimpleMediaViewListener;

final class MediaCallback extends SimpleMediaViewListener {
    final MediaFullAdView host;
    final BaseMediaView mediaView;

    public MediaCallback(MediaFullAdView host, BaseMediaView mediaView) {
        this.host = host;
        this.mediaView = mediaView;
    }

    @Override
    public final void onComplete() {
        MediaFullAdView.getTopView(host).setVolumeVisible(false);
    }

    @Override
    public final void onSurfaceTextureAvailable() {
        mediaView.startPlay();
        // Window-focus checking is switched on only after playback has been started.
        mediaView.setCheckWindowFocus(true);
    }
}
