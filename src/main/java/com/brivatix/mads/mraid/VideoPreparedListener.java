/*
 * Once the MediaPlayer is prepared, sets its scaling mode to scale-to-fit so the video is scaled
 * to its rendering surface.
 */
package com.brivatix.mads.mraid;

import android.media.MediaPlayer;

final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(final MediaPlayer mediaPlayer) {
        mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
    }

    public VideoPreparedListener() {}
}
