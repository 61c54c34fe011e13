/*
 * Installs a ConfirmChromeClient on a given WebView through a private static method.
 */
package com.brivatix.mads.webview;

import android.webkit.WebView;

public final class ChromeClientHelper {
  private static void setChromeClient(WebView webView) {
    webView.setWebChromeClient(new ConfirmChromeClient());
  }
}
