/*
 * Drives the WebViewWrapper's progress bar and error view from page events, the same way
 * MaticooWebViewClient does but without intercepting links. It also reports each failed resource
 * load. Every failure logs the request; on API 23 and above it also logs the error and sends a
 * reward_error event through EventCollector when an application context is available.
 */
package com.telvolor.dailynews.business.reward;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import analytics.EventCollector;
import app.global.AppGlobals;
import util2.Logger;

import java.util.HashMap;

public final class RewardErrorWebViewClient extends WebViewClient {

    public final WebViewWrapper webViewWrapper;

    public RewardErrorWebViewClient(WebViewWrapper webViewWrapper) {
        this.webViewWrapper = webViewWrapper;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webViewWrapper.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        webViewWrapper.progressBar.setVisibility(View.VISIBLE);
        webViewWrapper.getFragment().setVisibility(View.GONE);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only a main-frame failure swaps the page for the error view; subresource errors are
        // still logged and reported below.
        if (request.isForMainFrame()) {
            webViewWrapper.progressBar.setVisibility(View.GONE);
            webViewWrapper.getFragment().setVisibility(View.VISIBLE);
        }
        Log.i("WebViewWrapper", "requset: " + request.getRequestHeaders().toString() + "\n-----" + request.getUrl());

        // WebResourceError's description and error code are read only on API 23 and above, so both
        // the log line and the event are gated on that level.
        int apilevel = Build.VERSION.SDK_INT;
        if (apilevel >= 23) {
            Log.i("WebViewWrapper", "error:" + error.getDescription().toString() + "\n----" + error.getErrorCode());
        }
        if (apilevel >= 23) {
            // The event needs the application context held in AppGlobals; when it is null, the
            // event is skipped with a warning.
            Context context = AppGlobals.appContext;
            HashMap<String, String> m = new HashMap<>();
            if (context == null) {
                Logger.debug("PlayItStatusHelper", "iContext is null");
                context = null;
            }
            // Every report carries the same page path, whether the error came from the main frame
            // or a subresource.
            m.put("pve_cur","/home/money/page");
            m.put("request_url", request.getUrl().toString());
            m.put("request_header", request.getRequestHeaders().toString());
            m.put("error_code", String.valueOf(error.getErrorCode()));
            m.put("error_des", error.getDescription().toString());
            if (context == null || TextUtils.isEmpty("reward_error")) {
                Logger.warn("PlayItStatusHelper", "can't collect()");
            } else {
                EventCollector.collect(context, "reward_error", m);
            }
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // All link handling is left to the default, unlike MaticooWebViewClient.
        return super.shouldOverrideUrlLoading(view, request);
    }
}
