package com.brivatix.mads.webview;

import android.view.View;
import android.webkit.WebView;

public abstract class WebViewHolder {
  public abstract View getView();

  /**
   * Loads the given network URL, or the given content as HTML when it is not a network URL.
   */
  public abstract void loadContent(final String url, final WebViewCallback callback);

  public abstract void destroy();

  public interface WebViewCallback {
    void onPageFinished(WebView view);

    void onPageStarted();

    void onError(String errorMessage, String url);

    boolean shouldOverrideUrl(View containerView, String urlString);

    boolean onRenderGone();
  }
}
