/*
 * Close-button handler for image banners: it tells the listener the ad was dismissed, then empties
 * the container, removing both the image and the top bar.
 */
package san.at;

import com.brivatix.mads.banner.BannerContainer;
import com.brivatix.mads.banner.BannerListener;
import com.brivatix.mads.view.AdTopView;

final class FinishListener implements AdTopView.OnFinishClickListener {
    final BannerListener listener;
    final BannerContainer container;

    public FinishListener(BannerListener bannerListener, BannerContainer bannerContainer) {
        listener = bannerListener;
        container = bannerContainer;
    }

    @Override
    public final void onFinish() {
        listener.onDismissed();
        container.removeAllViews();
    }
}
