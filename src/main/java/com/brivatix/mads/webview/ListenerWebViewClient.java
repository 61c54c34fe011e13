/*
 * Forwards WebViewClient events to a WebViewHolder.WebViewCallback: URL overrides, page finish,
 * render process loss and load errors go to the callback when one is present. A null callback is
 * allowed; then no URL is overridden and the events are dropped.
 */
package com.brivatix.mads.webview;

import android.net.http.SslError;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ListenerWebViewClient extends WebViewClient {
  final WebViewHolder.WebViewCallback callback;

  public ListenerWebViewClient(WebViewHolder.WebViewCallback webViewCallback) {
    this.callback = webViewCallback;
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
    // With no callback, false lets the WebView load the URL itself.
    return callback !=null && callback.shouldOverrideUrl(webView, url);
  }

  @Override
  public final void onPageFinished(WebView webView, String url) {
    if (callback !=null) {
      callback.onPageFinished(webView);
    }
  }

  @Override
  public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
    if (callback !=null) {
      callback.onRenderGone();
    }
    // True is returned even without a callback, telling the WebView the lost renderer was handled
    // so the app keeps running.
    return  true;
  }

  @Override public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    // super hands a main-frame error to the overload below, which reports it.
    super.onReceivedError(view, request, error);
  }

  @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    super.onReceivedError(view, errorCode, description, failingUrl);
    if (callback !=null) {
      // Only this overload reports to the callback, passing the description and the failing URL.
      callback.onError(description, failingUrl);
    }
  }

  @Override public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    if (callback != null) {
      error.getPrimaryError();
      // The SSL error's text is reported with an empty failing URL.
      callback.onError(error.toString(), "");
    }
  }
}
