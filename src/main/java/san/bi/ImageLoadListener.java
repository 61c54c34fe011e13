/*
 * Forwards image-loading results to the owning video view: a decoded bitmap becomes its
 * background, and the success flag of a load decides whether its container is shown.
 */
package san.bi;

import android.graphics.Bitmap;

import com.brivatix.ads.SanImageLoader;
import com.brivatix.utils.BitmapUtils;

public final class ImageLoadListener implements BitmapUtils.BitmapCallback, SanImageLoader.OnLoadedListener {

    public final VideoAdView owner;

    public ImageLoadListener(VideoAdView videoAdView) {
        this.owner = videoAdView;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        VideoAdView.setBackgroundBitmap(this.owner, bitmap);
    }

    @Override
    public final void onImageLoadResult(boolean z) {
        VideoAdView.setContainerVisible(this.owner, z);
    }
}
