/*
 * Background step of web banner loading. execute resets the banner's loadingFlag and works out
 * resolvedUrl. callBackOnUIThread loads that URL into the banner's web view with a
 * WebLoadCallback. The remaining fields carry render's arguments for the callback and the close
 * listener to read.
 */
package san.at;

import android.content.Context;
import android.webkit.URLUtil;
import android.widget.FrameLayout;

import com.brivatix.ads.AdSize;
import com.brivatix.ads.Task;
import com.brivatix.mads.banner.BannerContainer;
import com.brivatix.mads.banner.BannerListener;

import san.b.UrlResolver;
import san.bp.AdData;

final class WebLoadTask extends Task.UICallBackTask {
    private String resolvedUrl;
    final WebBanner webBanner;
    final String jsTag;
    final AdData adData;
    final BannerListener listener;
    final BannerContainer container;
    final FrameLayout.LayoutParams params;
    final Context context;
    final AdSize size;

    public WebLoadTask(WebBanner WebBanner, String jsTag, AdData AdData, BannerListener bannerListener,
                       BannerContainer bannerContainer, FrameLayout.LayoutParams layoutParams, Context context, AdSize adSize) {
        webBanner = WebBanner;
        this.jsTag = jsTag;
        adData = AdData;
        listener = bannerListener;
        container = bannerContainer;
        params = layoutParams;
        this.context = context;
        size = adSize;
    }

    @Override
    public final void callBackOnUIThread() {
        adData.setBid();
        WebBanner.usesDynamicSize(adData);
        // resolvedUrl comes from execute, and the web view is the one WebBanner.render created.
        WebBanner.getWebView(webBanner).load(resolvedUrl, new WebLoadCallback(WebLoadTask.this));
    }

    @Override
    public final void execute() {
        // Resetting the flag reopens the race between page load and error for this load.
        WebBanner.getLoadingFlag(webBanner).set(false);
        // http and https tags are used as they are; anything else is passed through UrlResolver.
        if (URLUtil.isNetworkUrl(jsTag)) {
            resolvedUrl = jsTag;
        } else {
            resolvedUrl = UrlResolver.resolve(jsTag);
        }
    }
}
