/*
 * Full-screen variant of the template ad view: after the parent binding it places either a video
 * MediaView or a center-cropped image into the container.
 */
package san.fullscreen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brivatix.ads.SanImageLoader;

import san.entity.PlacementInfo;
import san.media.MediaView;

/**
 * 全屏广告视图
 */
public final class FullAdView extends TemplateFullAdView {
    @Override
    public final boolean isFullScreenStyle() {
        return true;
    }

    @Override
    public final View createView(final Context context) {
        return super.createView(context);
    }

    @Override
    public final void bindAdInfo(Context context, PlacementInfo displayPlacementInfo) {
        super.bindAdInfo(context, displayPlacementInfo);

        if (isVideo()) {
            FrameLayout parent = container;
            final MediaView mediaView = new MediaView(parent.getContext());

            topView.setVolumeVisible(true);

            mediaView.setAdData(getAdData());
            mediaView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            mediaView.setCheckWindowFocus(false);
            mediaView.setMediaViewListener(new FullAdMediaListener(this, mediaView));
            mediaView.setVolumeView(topView.getVolumeView());
            // The player and the volume toggle both read the same default mute value, so they
            // start in agreement.
            mediaView.setMuteState(getDefaultMute());
            topView.setVolumeMute(getDefaultMute());

            parent.addView(mediaView);
        } else {
            FrameLayout parent = container;
            final ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            SanImageLoader.getInstance().loadUri(parent.getContext().getApplicationContext(),
                getAdData().getPlacementInfo().getImageUrl(), imageView);
            // Index 0 places the image beneath views already in the container, and it fills the
            // container in both directions.
            parent.addView(imageView, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
