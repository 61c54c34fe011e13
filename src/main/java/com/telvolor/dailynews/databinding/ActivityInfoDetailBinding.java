/*
 * Binds the activity_info_detail layout, whose root is a RelativeLayout, to typed references for
 * an ad container, a navigation row of five image buttons, content and error areas, a progress
 * bar, a custom scroll view and a custom web view. bind checks each child by id in a fixed order
 * and throws a NullPointerException naming the first one absent. browserRoot has no lookup of its
 * own; it is the root view cast to RelativeLayout, so it and getRoot return the same object. The
 * inflate overloads build the tree and delegate every check to bind.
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
import com.telvolor.dailynews.widget.CustomScrollView;
import com.telvolor.dailynews.widget.MyWebView;

public final class ActivityInfoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Same object as rootView, cast from the root rather than found by id.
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

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final MyWebView webView;

  /**
   * Fourteen views plus the root arrive already resolved and non-null; bind is the only caller,
   * since the constructor is private.
   */
  private ActivityInfoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull RelativeLayout browserRoot,
      @NonNull ImageView btnBack, @NonNull ImageView btnForward, @NonNull ImageView btnOpen,
      @NonNull ImageView btnRefresh, @NonNull ImageView btnShare, @NonNull LinearLayout contentView,
      @NonNull FrameLayout customViewContainer, @NonNull LinearLayout errorView,
      @NonNull LinearLayout optionArea, @NonNull ProgressBar pb,
      @NonNull CustomScrollView scrollView, @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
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
    this.scrollView = scrollView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and calls addView itself, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the view that was missing; the statements
    // after the block use it to build the error.
    missingId: {
      // The ad container is checked first, so if it and later views are all missing, the message
      // names ad_container.
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Placed between the lookups because browserRoot needs no search; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout browserRoot = (RelativeLayout) rootView;

      // The five button lookups run in the order back, forward, open, refresh, share, and that
      // order decides which id a failure reports.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnForward;
      ImageView btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      ImageView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnShare;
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

      // errorView and contentView are looked up separately and both must exist for the bind to
      // succeed.
      id = R.id.errorView;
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

      // The lookup returns the view already typed as CustomScrollView; a view of another class
      // under this id fails with ClassCastException rather than being reported as missing.
      id = R.id.scroll_view;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The web view is checked last, so it is reported only when every earlier lookup has
      // succeeded.
      id = R.id.webView;
      MyWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups return non-null views; the root is cast again here,
      // just as browserRoot was above.
      return new ActivityInfoDetailBinding((RelativeLayout) rootView, adContainer, browserRoot,
          btnBack, btnForward, btnOpen, btnRefresh, btnShare, contentView, customViewContainer,
          errorView, optionArea, pb, scrollView, webView);
    }
    // Reached only through a break, so id names the first missing view; getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
