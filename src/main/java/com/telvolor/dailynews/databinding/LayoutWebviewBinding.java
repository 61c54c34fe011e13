/*
 * Binds the web view layout: a FrameLayout root holding an error container, a WebView and a
 * progress bar. The inflate overloads pass the inflated root to bind. bind casts the root first,
 * then looks up mErrorView, mWebView and pb_Browser in that order. It builds the binding only if
 * all three are present, and otherwise throws, naming the first absent one. llBrowserRoot is the
 * root itself, so it and getRoot() are the same object.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.dailynews.R;

public final class LayoutWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Alias of rootView, taken by cast in bind, not by an ID lookup.
   */
  @NonNull
  public final FrameLayout llBrowserRoot;

  /**
   * A FrameLayout found under the ID mErrorView; the field keeps the resource's name as it stands.
   */
  @NonNull
  public final FrameLayout mErrorView;

  @NonNull
  public final WebView mWebView;

  @NonNull
  public final ProgressBar pbBrowser;

  private LayoutWebviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout llBrowserRoot,
      @NonNull FrameLayout mErrorView, @NonNull WebView mWebView, @NonNull ProgressBar pbBrowser) {
    this.rootView = rootView;
    this.llBrowserRoot = llBrowserRoot;
    this.mErrorView = mErrorView;
    this.mWebView = mWebView;
    this.pbBrowser = pbBrowser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller attaches getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the FrameLayout root, which bind requires;
    // attaching is handled on the next lines.
    View root = inflater.inflate(R.layout.layout_webview, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its ID.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a FrameLayout throws ClassCastException
      // before any ID is checked.
      FrameLayout llBrowserRoot = (FrameLayout) rootView;

      id = R.id.mErrorView;
      FrameLayout mErrorView = ViewBindings.findChildViewById(rootView, id);
      if (mErrorView == null) {
        break missingId;
      }

      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      // The resource ID is pb_Browser while the field is pbBrowser; a rename must keep the layout
      // ID and this reference in step.
      id = R.id.pb_Browser;
      ProgressBar pbBrowser = ViewBindings.findChildViewById(rootView, id);
      if (pbBrowser == null) {
        break missingId;
      }

      return new LayoutWebviewBinding((FrameLayout) rootView, llBrowserRoot, mErrorView, mWebView,
          pbBrowser);
    }
    // Names the first missing ID in lookup order, for example
    // "com.telvolor.dailynews:id/mWebView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
