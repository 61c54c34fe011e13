/*
 * Owns one AdWebView and implements WebViewHolder on top of it. loadContent either loads a network
 * URL directly or loads the content as HTML text, and destroy stops and tears the view down. For
 * HTML, the boolean jstag_loadwithbaseurl in the mads_config JSON decides whether a base URL from
 * BaseUrlProvider is applied.
 */
package com.brivatix.mads.webview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import com.brivatix.utils.ContextHolder;
import com.brivatix.utils.SettingsHelper;

import org.json.JSONObject;

import san.log.Logger;
import san.web.BaseUrlProvider;

public final class DefaultWebViewHolder extends WebViewHolder {
  private AdWebView webView;

  public DefaultWebViewHolder(Context context) {
    webView = new AdWebView(context);
  }

  @Override
  public final View getView() {
    return webView;
  }

  @Override
  public final void destroy() {
    try {
      if (webView != null) {
        webView.stopLoading();
        try {
          // A failure removing either bridge is swallowed so that the view is still destroyed
          // afterwards.
          webView.removeJavascriptInterface(SettingsHelper
              .getValue(""));
          webView.removeJavascriptInterface("adJsTagBrowser");
        } catch (Exception ignored) {

        }
        webView.destroy();
      }
    } catch (Throwable ignored) {
    }
  }

  @Override
  public final void loadContent(String content, WebViewCallback callback) {
    // Defaults to true, so a missing or empty config, a missing key or a JSON parse error all load
    // with the base URL.
    boolean isLoadWithBaseUrl = true;
    if (URLUtil.isNetworkUrl(content)) {
      webView.loadUrl(content);
    } else {
      try {
        String config = SettingsHelper.getConfig(
            ContextHolder.getContext(), "mads_config");
        if (!TextUtils.isEmpty(config)) {
          isLoadWithBaseUrl = new JSONObject(config)
              .optBoolean("jstag_loadwithbaseurl", true);
        }
      } catch (Exception exception) {
        Logger
            .error("MadsConfig", exception);
      }
      if (isLoadWithBaseUrl) {
        webView.loadDataWithBaseURL(BaseUrlProvider.getBaseUrl(), content, "text/html", "utf-8", null);
      } else {
        webView.loadData(content, "text/html", "utf-8");
      }
    }
    // Page events from this load reach the caller's WebViewCallback through ListenerWebViewClient,
    // which is installed after the load call is issued.
    webView.setWebViewClient(new ListenerWebViewClient(callback));
  }
}
