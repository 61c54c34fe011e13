/*
 * Binds the offer wall fragment layout, whose FrameLayout root also serves as the flScoreContainer
 * field and holds one WebActivityView. bind needs only that one lookup. The container comes from
 * casting the root itself, so it can never be reported missing.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.dailynews.R;
import com.telvolor.dailynews.offer.WebActivityView;

/** Public API for {@link FragmentOfferwallBinding}: view/resource bindings plus inflate and bind factories. */
public final class FragmentOfferwallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as getRoot(); bind sets it from the root.
   */
  @NonNull
  public final FrameLayout flScoreContainer;

  @NonNull
  public final WebActivityView mWebViewWrapper;

  private FragmentOfferwallBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flScoreContainer, @NonNull WebActivityView mWebViewWrapper) {
    this.rootView = rootView;
    this.flScoreContainer = flScoreContainer;
    this.mWebViewWrapper = mWebViewWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferwallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferwallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes inflate return the layout root instead of the parent; the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.fragment_offerwall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferwallBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The root is used as the container directly, since the ID lookup searches only below the
      // root. A root that is not a FrameLayout throws ClassCastException here, before any lookup.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.m_web_view_wrapper;
      WebActivityView mWebViewWrapper = ViewBindings.findChildViewById(rootView, id);
      // Only a missing m_web_view_wrapper can trigger the error path below.
      if (mWebViewWrapper == null) {
        break missingId;
      }

      return new FragmentOfferwallBinding((FrameLayout) rootView, rootView_, mWebViewWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
