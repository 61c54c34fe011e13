/*
 * Bridges web view events to a JsTagAdView and its load listener. A finished page marks the view
 * ready and reports it loaded, and a load error marks the ad info done and reports error 1004 with
 * the message and the failing URL.
 */
package san.bi;

import android.view.View;
import android.webkit.WebView;

final class WebLoadListener implements com.brivatix.mads.webview.WebViewWrapper.Listener {
    final JsTagAdView adView;
    final JsTagAdView.LoadListener listener;

    public WebLoadListener(JsTagAdView bvView, JsTagAdView.LoadListener listener) {
        this.adView = bvView;
        this.listener = listener;
    }

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final boolean shouldIntercept() {
        return false;
    }

    @Override
    public final void onPageFinished(WebView webView) {
        JsTagAdView.setReady(this.adView);
        this.listener.onLoaded();
    }

    @Override
    public final void onReceivedError(String str, String str2) {
        this.adView.getAdInfo().markDone();
        this.listener.onError(new com.brivatix.ads.AdError(1004, "onReceivedError : " + str + " failingUrl :  " + str2));
    }

    /**
     * Before the page is ready, returning false lets the web view follow the navigation itself.
     * After that, each URL load counts as a click: the view handles the URL, the click listener is
     * told, and returning true stops the web view from navigating.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(View view, String url) {
        if (JsTagAdView.isReady(this.adView)) {
            this.adView.getAdInfo().markDone();
            this.adView.handleUrlClick(view.getContext(), url);
            if (this.adView.getClickListener() != null) {
                this.adView.getClickListener().onAction();
            }

            return true;
        } else {
            return false;
        }
    }
}
