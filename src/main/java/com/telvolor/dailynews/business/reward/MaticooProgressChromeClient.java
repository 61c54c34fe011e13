/*
 * Mirrors a WebView's load progress onto the progress bar of the WebViewMaticooWrapper it is built
 * with. The bar is hidden once progress reaches 100 and shown again when a later load reports
 * less.
 */
package com.telvolor.dailynews.business.reward;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class MaticooProgressChromeClient extends WebChromeClient {

    public final WebViewMaticooWrapper webViewWrapper;

    public MaticooProgressChromeClient(WebViewMaticooWrapper webViewWrapper) {
        this.webViewWrapper = webViewWrapper;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {

        if (newProgress >= 100) {
            webViewWrapper.progressBar.setVisibility(View.GONE);
        } else {
            // A bar hidden by an earlier finished load is made visible again before its value is
            // updated.
            if (webViewWrapper.progressBar.getVisibility() == View.GONE) {
                webViewWrapper.progressBar.setVisibility(View.VISIBLE);
            }
            webViewWrapper.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
