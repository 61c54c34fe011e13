/*
 * Wraps the home_banner_ad layout, whose only bound view is its FrameLayout root. bind does no
 * child lookup: it rejects a null root and then uses the same FrameLayout as both the root and
 * bannerAdContainer. As a result, inflate or bind can fail only on a null root or a root that is
 * not a FrameLayout.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvolor.dailynews.R;

public final class HomeBannerAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, so code that adds a banner to it is adding to the layout root.
   */
  @NonNull
  public final FrameLayout bannerAdContainer;

  private HomeBannerAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bannerAdContainer) {
    this.rootView = rootView;
    this.bannerAdContainer = bannerAdContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is sized for parent but not attached by the inflater. That keeps the returned view
    // the inflated root, and addView attaches it only when requested.
    View root = inflater.inflate(R.layout.home_banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerAdBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the casts below and produce a holder whose fields
    // are null. The message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout view = (FrameLayout) rootView;
    return new HomeBannerAdBinding((FrameLayout) rootView, view);
  }
}
