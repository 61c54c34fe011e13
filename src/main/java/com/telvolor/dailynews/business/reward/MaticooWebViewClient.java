/*
 * Handles page events for the WebView inside a WebViewMaticooWrapper. The wrapper's progress bar
 * is shown when a page starts and hidden when it finishes or fails, and the wrapper's fragment
 * view is hidden at start and shown only when the main frame fails. Links that do not start with
 * http and contain id= are never loaded in the WebView. The text after id= is taken as a package
 * name, and the user is sent to that app, a store activity or the web store page instead. All
 * other links get the default handling.
 */
package com.telvolor.dailynews.business.reward;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivatix.ads.CommonActivityLifecycle;

import market.ApkInstaller;
import util2.Logger;


public final class MaticooWebViewClient extends WebViewClient {
    public final WebViewMaticooWrapper webViewWrapper;

    public MaticooWebViewClient(WebViewMaticooWrapper webViewWrapper) {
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
        // Only a failure of the main document shows the error view; failed subresources such as
        // images leave the page on screen.
        if (request.isForMainFrame()) {
            webViewWrapper.progressBar.setVisibility(View.GONE);
            webViewWrapper.getFragment().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String packageName;
        String url = request.getUrl().toString();
        // Anything starting with http, https included, goes to the WebView, and so does any other
        // scheme without an id= parameter.
        if (!url.startsWith("http")) {
            Log.e("muccc_unhttp", url);
            // Non-http links with an id= parameter open the target app, the market or a browser
            if (url.contains("id=")) {
                String idStr = "id=";
                packageName = url.substring(url.indexOf(idStr) + idStr.length());
                if (packageName.contains("&")) {
                    packageName = packageName.substring(0, packageName.indexOf("&"));
                }
                Context context = webViewWrapper.webView.getContext();
                Intent target;
                try {
                    Logger.debug("AppStarter", "#getFinalUrl isTransScheme = false");
                    Logger.debug("AppStarter", "startAppMarketWithUrl url = " + url);
                    Logger.debug("AppStarter", "startAppMarketWithUrl finalUrl = " + url);
                    // The first choice is launching the installed app itself; a null launch intent
                    // means it is not installed or has no launcher activity.
                    target = context.getPackageManager().getLaunchIntentForPackage(packageName);
                    if (target == null) {
                        target = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // If no activity can handle the non-http URI, the web store page is opened
                        // at once, with FLAG_ACTIVITY_NEW_TASK because the context may not be an
                        // Activity.
                        if (context.getPackageManager().resolveActivity(target, 0) == null) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(browserUrl(packageName))).addFlags(0x10000000));
                            return true;
                        }
                        // Pins the view intent to the package named by ApkInstaller.GOOGLE_PLAY,
                        // so only that app may open the link.
                        target.setPackage(ApkInstaller.GOOGLE_PLAY);
                    }
                    try {
                        // Starting from the current top activity, when one is known, keeps the new
                        // screen in that task; otherwise FLAG_ACTIVITY_NEW_TASK is added, which a
                        // non-Activity context requires.
                        Context topContext = CommonActivityLifecycle.getInstance().getRunningTopActivity();
                        if (topContext != null)
                            context = topContext;
                        if (!(context instanceof Activity))
                            target.addFlags(0x10000000);
                        context.startActivity(target);
                    } catch (Exception ex) {
                        throw ex;
                    }
                } catch (Exception ex) {
                    // Any failure above, such as no activity being found for the pinned store
                    // intent, falls back to the web store page; if that also fails, the error is
                    // dropped.
                    try {
                        String browserIntent = browserUrl(packageName);
                        Logger.debug("AppStarter", "startAppMarketWithUrl startBrowserNoChoice url = " + url);
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(browserIntent)).addFlags(0x10000000));
                        return true;
                    } catch (Exception ignored) {}
                }
                // Returning true tells the WebView the link was handled here, so the page never
                // loads it, even when every launch attempt failed.
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    /** The package's Google Play page on the web, for when no store app takes the link. */
    private static String browserUrl(String packageName) {
        return "https://play.google.com/store/apps/details?id=" + packageName;
    }
}
