/*
 * Keeps one lazily created WebView per process behind a singleton. obtainWebView builds the view
 * on its first call with the given context, removes three named JavaScript interfaces and notifies
 * WebViewHelper. On every call it stops any load in progress before returning that same instance.
 */
package com.brivatix.mads.webview;

import android.content.Context;
import android.webkit.WebView;

import com.brivatix.utils.WebViewHelper;

/**
 * Caches a single WebView instance for later use.
 * The WebView must be created on the main thread.
 */
public class WebViewCache {
  private static volatile WebViewCache instance;
  private WebView         webView;

  private WebViewCache() {
  }

  public static synchronized WebViewCache getInstance() {
    if (instance == null) {
      synchronized (WebViewCache.class) {
        if (instance == null) {
          instance = new WebViewCache();
        }
      }
    }
    return instance;
  }

  public final WebView obtainWebView(Context context) {
    // Later calls ignore their context argument and return the view built with the first one.
    if (webView == null) {
      webView = new WebView(context);
      try {
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
      } catch (Exception ignored) {
      }
      WebViewHelper.onWebViewCreated(context);
    }
    webView.stopLoading();
    return webView;
  }
}
