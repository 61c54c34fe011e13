/*
 * Receives web view events for one WebLoadTask and turns them into banner listener calls. Success
 * and failure race for the banner's loadingFlag. Whichever of onPageLoaded or onReceiveError
 * arrives first after the task reset the flag delivers the real outcome, and any later one gets
 * CANCEL_ERROR. The reported flag set on page load gates impression reports and URL clicks.
 */
package san.at;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdSize;
import com.brivatix.mads.view.AdBannerTopView;
import com.brivatix.mads.webview.WebViewHelper;

import san.k.AdHelper;

final class WebLoadCallback implements WebViewHelper.Callback {
    final WebLoadTask task;

    public WebLoadCallback(WebLoadTask webLoadTask) {
        task = webLoadTask;
    }

    @Override
    public final void onPageStart() {
    }

    @Override
    public final boolean onTimeout() {
        // A timeout reports an error without claiming loadingFlag, so a later page load can still
        // add the view. The return value is the skipped flag just set, so it is true.
        WebBanner.markSkipped(task.webBanner);
        if (task.listener != null) {
            task.listener.onError(AdError.DIS_CONDITION_ERROR);
        }
        return WebBanner.isSkipped(task.webBanner);
    }

    @Override
    public final void onPageLoaded(WebView webView) {
        try {
            // reported is set before the flag check, so even a page load that loses the race
            // enables impressions and clicks.
            WebBanner.markReported(task.webBanner);
            if (!WebBanner.getLoadingFlag(task.webBanner).getAndSet(true)) {
                task.container.setLayoutParams(task.params);
                // The view is detached by clearing its current parent, since Android refuses to
                // add a view that already has one.
                if (WebBanner.getWebView(task.webBanner).getView().getParent() != null) {
                    ((ViewGroup)WebBanner.getWebView(task.webBanner).getView().getParent()).removeAllViews();
                }
                // Index 0 keeps the web view beneath the top bar added afterwards.
                task.container.addView(WebBanner.getWebView(task.webBanner).getView(), 0, task.params);
                AdBannerTopView adBannerTopView = new AdBannerTopView(task.context);
                adBannerTopView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                adBannerTopView.setOnFinishClickListener(new WebLoadFinishListener(WebLoadCallback.this));
                boolean needCloseButton = AdHelper.needsCloseButton(task.adData);

                adBannerTopView.initialize(needCloseButton, task.size == AdSize.BANNER, task.webBanner.closeButtonEnabled);
                task.container.addView(adBannerTopView);
                if (task.listener != null) {
                    task.listener.onLoaded(webView);
                }
            } else if (task.listener != null) {
                task.listener.onError(AdError.CANCEL_ERROR);
            }
        } catch (Exception exception) {
            if (task.listener != null) {
                task.listener.onError(AdError.INTERNAL_ERROR);
            }
        }
    }

    @Override
    public final void onReceiveError(String errorUrl, String description) {
        // An impression is reported on a load error only once a page has been shown.
        if (WebBanner.isReported(task.webBanner)) {
            task.adData.reportImpression();
        }
        if (!WebBanner.getLoadingFlag(task.webBanner).getAndSet(true)) {
            if (task.listener != null) {
                task.listener.onError(AdError.DIS_CONDITION_ERROR);
            }
        } else if (task.listener != null) {
            task.listener.onError(AdError.CANCEL_ERROR);
        }
    }

    @Override
    public final boolean onUrlClick(View view, String str) {
        // Before any page has loaded, the click is neither reported nor handled here.
        if (!WebBanner.isReported(task.webBanner)) {
            return false;
        }
        // After a load, each URL click reports an impression, fires the web trigger and notifies
        // the listener.
        task.adData.reportImpression();
        task.webBanner.triggerWeb(task.context, str);
        if (task.listener != null) {
            task.listener.onClicked();
        }
        return true;
    }
}
