/*
 * Binds the vidmate_browser_activity layout, a browser screen with a web view, progress bar, error
 * view, option area with back, forward, open, refresh and share buttons, and a container for a
 * custom view, to typed fields. Both inflate overloads lead to bind. bind takes the root itself as
 * browserRoot and finds the other eleven views by id, in a fixed order. If any of those views is
 * missing, bind throws a NullPointerException naming the first missing id. After construction the
 * fields never change, and browserRoot and the private root are the same object.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.dailynews.R;
import com.telvolor.dailynews.widget.MyWebView;

public final class VidmateBrowserActivityBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same instance that is exposed publicly as
   * browserRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself, so this always equals getRoot().
   */
  @NonNull
  public final RelativeLayout browserRoot;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final ImageView btnOpen;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final FrameLayout customViewContainer;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final LinearLayout optionArea;

  /**
   * The page progress bar; its id is pb in the app's R class.
   */
  @NonNull
  public final ProgressBar pb;

  /**
   * Declared as the app's MyWebView class, so the layout must use that class at this id or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final MyWebView webView;

  private VidmateBrowserActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout browserRoot, @NonNull ImageView btnBack,
      @NonNull ImageView btnForward, @NonNull ImageView btnOpen, @NonNull ImageView btnRefresh,
      @NonNull ImageView btnShare, @NonNull LinearLayout contentView,
      @NonNull FrameLayout customViewContainer, @NonNull LinearLayout errorView,
      @NonNull LinearLayout optionArea, @NonNull ProgressBar pb, @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.browserRoot = browserRoot;
    this.btnBack = btnBack;
    this.btnForward = btnForward;
    this.btnOpen = btnOpen;
    this.btnRefresh = btnRefresh;
    this.btnShare = btnShare;
    this.contentView = contentView;
    this.customViewContainer = customViewContainer;
    this.errorView = errorView;
    this.optionArea = optionArea;
    this.pb = pb;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VidmateBrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VidmateBrowserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here lets the inflater use the parent only for layout params; if
    // attachToParent is true, parent must be non-null, or the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.vidmate_browser_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VidmateBrowserActivityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // A null lookup breaks out of the block with id set to the failing id. The return inside runs
    // only when btn_back through webView are all found. If btn_open is absent, the message names
    // btn_open, and the later lookups never run.
    missingId: {
      // The root is cast rather than searched for, so browserRoot can never be reported as
      // missing; a root that is not a RelativeLayout throws a ClassCastException here, before any
      // lookup.
      RelativeLayout browserRoot = (RelativeLayout) rootView;

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_forward;
      ImageView btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btn_open;
      ImageView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.custom_view_container;
      FrameLayout customViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (customViewContainer == null) {
        break missingId;
      }

      id = R.id.error_view;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.option_area;
      LinearLayout optionArea = ViewBindings.findChildViewById(rootView, id);
      if (optionArea == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // This id comes from an R class in another package, not the app's R, so the layout's web
      // view must carry that same numeric id, or the lookup returns null and bind throws, naming
      // that package's resource.
      id = com.ironsource.sdk.mediation.R.id.webView;
      MyWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the private root and once as browserRoot.
      return new VidmateBrowserActivityBinding((RelativeLayout) rootView, browserRoot, btnBack,
          btnForward, btnOpen, btnRefresh, btnShare, contentView, customViewContainer, errorView,
          optionArea, pb, webView);
    }
    // id holds the last lookup attempted, so the name is that of the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
