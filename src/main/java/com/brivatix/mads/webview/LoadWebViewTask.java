/*
 * Background task that works out what a WebViewActivity should show and then loads it into that
 * activity's WebViewHolder on the UI thread. execute keeps a network URL as it is and passes
 * anything else to ContentHelper.resolveContent, storing the result in url. callBackOnUIThread
 * reads url, so it must run after execute. When the page finishes, the holder's view is moved into
 * the container at index 0 with the given layout params.
 */
package com.brivatix.mads.webview;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.brivatix.ads.Task;

import san.content.ContentHelper;

final class LoadWebViewTask extends Task.UICallBackTask{
  private String url;
  final WebViewActivity activity;
  final ViewGroup container;
  final FrameLayout.LayoutParams params;

  public LoadWebViewTask(WebViewActivity activity, ViewGroup container, FrameLayout.LayoutParams params) {
    this.activity = activity;
    this.container = container;
    this.params = params;
  }

  @Override
  public final void execute() {
    // getUrl is called again below instead of reusing this value, so both calls must return the
    // same string.
    if (URLUtil.isNetworkUrl(WebViewActivity.getUrl(activity))) {
      url = WebViewActivity.getUrl(activity);
    } else {
      url =
          ContentHelper.resolveContent(WebViewActivity.getUrl(activity));
    }
  }

  @Override
  public final void callBackOnUIThread() {
    WebViewActivity.getWebViewHolder(activity)
        .loadContent(url, new WebViewHolder.WebViewCallback() {
        @Override
        public final void onPageFinished(WebView view) {
          WebViewActivity activity = LoadWebViewTask.this.activity;
          WebViewActivity.onPageLoaded();
          // Detach the WebView from any previous parent before adding it to this container
          if (WebViewActivity.getWebViewHolder(LoadWebViewTask.this.activity).getView()
              .getParent() != null) {
            ((ViewGroup) WebViewActivity.getWebViewHolder(LoadWebViewTask.this.activity)
                             .getView()
                             .getParent()).removeView(WebViewActivity.getWebViewHolder(LoadWebViewTask.this.activity).getView());
          }
          // Index 0 places the WebView behind any children the container already holds.
          LoadWebViewTask.this.container.addView(
              WebViewActivity.getWebViewHolder(LoadWebViewTask.this.activity).getView(),
              0, LoadWebViewTask.this.params);
        }

        @Override
        public final void onPageStarted() {
        }

        @Override
        public final boolean shouldOverrideUrl(View containerView,
                                               String urlString) {
          // Returning false lets the WebView load every link itself.
          return false;
        }

        // Errors are ignored here, and this callback runs no recovery step of its own.
        @Override
        public final void onError(String errorMessage, String url) {
        }

        @Override
        public final boolean onRenderGone() {
          // This return value has no effect, since ListenerWebViewClient returns true from
          // onRenderProcessGone either way.
          return false;
        }
      });
  }
}
