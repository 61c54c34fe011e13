/*
 * Plays the video named by the "video_url" extra in a VideoView and overlays a close button at the
 * top right. The button stays hidden during playback and appears on completion or error;
 * completion also finishes the hosting activity. Playback starts only in show, after the layout is
 * built.
 */
package com.brivatix.mads.mraid;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import san.log.Logger;
import san.res.Drawables;

public final class VideoViewController extends BaseVideoViewController {

    private final VideoView videoView;
    private ImageButton closeButton;
    private int closeButtonSize;
    private int closeButtonMargin;

    public VideoViewController(final Context context, final Bundle intentExtras, final ContentHost contentHost) {
        super(context, contentHost);

        videoView = new VideoView(context);
        videoView.setOnPreparedListener(new VideoPreparedListener());
        // Both listeners touch closeButton, which is created only in show, so they rely on show
        // having run first.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                closeButton.setVisibility(View.VISIBLE);
                closeActivity();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                closeButton.setVisibility(View.VISIBLE);
                Logger.log("Mraid.BaseVideoViewController", "Video cannot be played.");
                // Returning false leaves the error unhandled, so VideoView applies its own default
                // error handling.
                return false;
            }
        });
        videoView.setVideoPath(intentExtras.getString("video_url"));
    }

    @Override
    public void show() {
        super.show();
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 1.33, 8 dp is
        // 10.64 px, plus 0.5 gives 11.14, cast to 11.
        this.closeButtonSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, getContext().getResources().getDisplayMetrics()) + 0.5f);
        this.closeButtonMargin = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, getContext().getResources().getDisplayMetrics()) + 0.5f);

        this.closeButton = new ImageButton(getContext());

        StateListDrawable states = new StateListDrawable();
        // The leading minus on the state attribute means "not pressed", so each state gets its own
        // image.
        states.addState(new int[]{-android.R.attr.state_pressed},
                Drawables.INTERSTITIAL_CLOSE_BUTTON_NORMAL.createDrawable(getContext()));
        states.addState(new int[]{android.R.attr.state_pressed},
                Drawables.INTERSTITIAL_CLOSE_BUTTON_PRESSED.createDrawable(getContext()));
        this.closeButton.setImageDrawable(states);

        // A null background drops the default button frame so only the state images show.
        this.closeButton.setBackgroundDrawable(null);
        this.closeButton.setOnClickListener(new CloseClickListener(this));

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(closeButtonSize, closeButtonSize);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.setMargins(closeButtonMargin, 0, closeButtonMargin, 0);

        getRootLayout().setBackgroundColor(Color.WHITE);
        // Added after the video, so the button is drawn above it.
        getRootLayout().addView(closeButton, lp);

        // Hidden until the completion or error listener shows it; start runs only once the button
        // exists.
        closeButton.setVisibility(View.GONE);
        videoView.start();
    }

    @Override
    public View getContentView() {
        return videoView;
    }
}
