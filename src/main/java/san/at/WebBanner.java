/*
 * Renders an HTML banner by loading the ad's js tag into a web view. render checks the size as the
 * image banner does, then fails early if the ad is not loaded or the tag is empty. Otherwise it
 * creates the web view and hands the loading to a WebLoadTask. The fields below are shared with
 * that task and its WebLoadCallback through static accessors. loadingFlag lets the first page-load
 * or error outcome claim the result, reported records that a page finished loading, and skipped
 * records a timeout.
 */
package san.at;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.FrameLayout;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdSize;
import com.brivatix.ads.TaskHelper;
import com.brivatix.mads.banner.BannerContainer;
import com.brivatix.mads.banner.BannerListener;
import com.brivatix.mads.webview.WebViewHelper;

import java.util.concurrent.atomic.AtomicBoolean;

import san.log.Logger;
import san.ay.FeatureFlags;
import san.bp.AdData;
import san.k.AdHelper;

public final class WebBanner extends BannerBase {
    private final AtomicBoolean loadingFlag = new AtomicBoolean(false);
    private WebViewHelper webView;
    private boolean reported = false;
    private boolean skipped = false;

    public static AtomicBoolean getLoadingFlag(WebBanner wbLog) {
        return wbLog.loadingFlag;
    }

    /**
     * Both marker methods set their flag and always return true.
     */
    public static boolean markReported(WebBanner wbLog) {
        wbLog.reported = true;
        return true;
    }

    public static boolean markSkipped(WebBanner wbLog) {
        wbLog.skipped = true;
        return true;
    }

    public static WebViewHelper getWebView(WebBanner wbLog) {
        return wbLog.webView;
    }

    public static boolean isReported(WebBanner webBanner) {
        return webBanner.reported;
    }

    public static boolean isSkipped(WebBanner webBanner) {
        return webBanner.skipped;
    }

    /**
     * Expects a non-null load status; true when the ad asks for dynamic sizing or the global
     * feature flag is on.
     */
    public static boolean usesDynamicSize(AdData click) {
        return click.getLoadStatus().dynamicSize || FeatureFlags.isEnabled();
    }

    @Override
    public final void render(Context context, AdSize adSize, BannerContainer bannerContainer, AdData adData, BannerListener bannerListener) {
        bindAd(adData, bannerListener);

        if (adData.getLoadStatus() == null) {
            bannerListener.onError(AdError.DIS_CONDITION_ERROR);
        } else if ((int) adData.getLoadStatus().width == adSize.getWidth() && (int) adData.getLoadStatus().height == adSize.getHeight()) {
            bannerContainer.removeAllViews();
            // The container is resized before the loaded and js tag checks, so it keeps this size
            // even when one of those checks fails.
            int i = AdHelper.toPixels((int) adData.getLoadStatus().width);
            int i2 = AdHelper.toPixels((int) adData.getLoadStatus().height);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(i, i2);
            bannerContainer.setLayoutParams(layoutParams);

            if (!adData.isLoaded()) {
                bannerListener.onError(new AdError(2001, "ad not loaded."));
                return;
            }

            String jsTag = adData.getLoadStatus().jsTag;

            if (TextUtils.isEmpty(jsTag)) {
                bannerListener.onError(new AdError(2001, "js tag is null."));
                return;
            }

            // Same test as usesDynamicSize, computed inline.
            boolean usesDynamicSize = (adData.getLoadStatus().dynamicSize || FeatureFlags.isEnabled()) ? true : false;
            // True for dynamic sizing or for a tag that is not an http or https URL, such as
            // inline markup. A plain https tag with fixed size gives false.
            boolean z = usesDynamicSize || !URLUtil.isNetworkUrl(jsTag);
            // webView must be assigned before the task runs, because the task's UI callback loads
            // into it.
            webView = AdHelper.createWebView(context, z);
            TaskHelper.getInstance().run(new WebLoadTask(this, jsTag, adData, bannerListener, bannerContainer, layoutParams, context, adSize));
        } else {
            Logger.log("Mads.Banner.Web", "#loadBanner : ad size is not Suitable");
            bannerListener.onError(AdError.DIS_CONDITION_ERROR);
        }
    }
}
