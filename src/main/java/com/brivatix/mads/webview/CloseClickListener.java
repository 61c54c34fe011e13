/*
 * Click handler that finishes the WebViewActivity it was built with, so tapping the attached view
 * closes that screen.
 */
package com.brivatix.mads.webview;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
  final WebViewActivity activity;

  public CloseClickListener(WebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.finish();
  }
}
