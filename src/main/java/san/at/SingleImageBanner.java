/*
 * Renders a banner made of one remote image, with a top bar laid over it for closing. render binds
 * the ad first. It then fails through the listener unless the ad's load status matches the
 * requested size exactly. On success it builds the views and reports them loaded within the same
 * call.
 */
package san.at;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdSize;
import com.brivatix.ads.SanImageLoader;
import com.brivatix.mads.banner.BannerContainer;
import com.brivatix.mads.banner.BannerListener;
import com.brivatix.mads.view.AdBannerTopView;

import san.log.Logger;
import san.bp.AdData;
import san.k.AdHelper;

public final class SingleImageBanner extends BannerBase {

    @Override
    public final void render(Context context, AdSize adSize, BannerContainer bannerContainer, AdData adData, BannerListener bannerListener) {
        bindAd(adData, bannerListener);
        if (adData.getLoadStatus() == null) {
            bannerListener.onError(AdError.DIS_CONDITION_ERROR);
        } else if ((int) adData.getLoadStatus().width == adSize.getWidth() && (int) adData.getLoadStatus().height == adSize.getHeight()) {
            ImageView imageView;
            bannerContainer.removeAllViews();
            imageView = new ImageView(context);
            // Both dimensions go through AdHelper.toPixels. The container receives the same params
            // so that it matches the image.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(AdHelper.toPixels((int) adData.getLoadStatus().width),
                    AdHelper.toPixels((int) adData.getLoadStatus().height));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(layoutParams);
            bannerContainer.setLayoutParams(layoutParams);
            SanImageLoader.getInstance().loadUri(context, adData.getLoadStatus().getImageUrl(), imageView);
            // A tap forwards to trackClick, which reports through the action trigger created in
            // bindAd.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    trackClick(view.getContext());
                }
            });

            // Index 0 puts the image at the bottom, so the top bar added next draws over it.
            bannerContainer.addView(imageView, 0);
            AdBannerTopView adBannerTopView = new AdBannerTopView(context);
            adBannerTopView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            adBannerTopView.setOnFinishClickListener(new FinishListener(bannerListener, bannerContainer));
            // The second flag is true only when the requested size is exactly AdSize.BANNER.
            adBannerTopView.initialize(AdHelper.needsCloseButton(adData), adSize == AdSize.BANNER, closeButtonEnabled);
            bannerContainer.addView(adBannerTopView);
            // The listener receives the image view itself, not the container.
            bannerListener.onLoaded(imageView);
        } else {
            Logger.log("Mads.Banner.SingleImage", "#loadBanner : ad size is not Suitable");
            bannerListener.onError(AdError.DIS_CONDITION_ERROR);
        }
    }
}
