/*
 * Chrome client that answers every JavaScript alert, confirm, beforeunload and prompt dialog at
 * once with confirm, so the page never waits on a user.
 */
package com.brivatix.mads.webview;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ConfirmChromeClient extends WebChromeClient {

  @Override
  public boolean onJsAlert(WebView webView, String url, String message, final JsResult result) {
    result.confirm();
    // Returning true tells the WebView the dialog was handled, so it shows no dialog of its own.
    return true;
  }

  @Override
  public boolean onJsConfirm(WebView webView, String url, String message, final JsResult result) {
    result.confirm();
    return true;
  }

  @Override
  public boolean onJsBeforeUnload(WebView webView, String url, String message, final JsResult result) {
    result.confirm();
    return true;
  }

  @Override
  public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, final JsPromptResult result) {
    result.confirm();
    return true;
  }
}
