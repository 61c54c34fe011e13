/*
 * Gives typed access to the three ImageViews of layout_novel_top_search_bar under a
 * ConstraintLayout root. A binding comes from inflate, which creates the layout and passes it on,
 * or from bind, which wraps an existing view. bind looks up the bookshelf, hint background and
 * search images in that order and builds the binding only when all three exist.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.dailynews.R;

public final class LayoutNovelTopSearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookshelf;

  @NonNull
  public final ImageView ivHintBg;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Private, so every instance passes through bind's lookups and all three image fields are
   * non-null.
   */
  private LayoutNovelTopSearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBookshelf, @NonNull ImageView ivHintBg, @NonNull ImageView ivSearch) {
    this.rootView = rootView;
    this.ivBookshelf = ivBookshelf;
    this.ivHintBg = ivHintBg;
    this.ivSearch = ivSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNovelTopSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNovelTopSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields layout params that fit parent, while
    // the explicit addView keeps attaching under the caller's control. That addView throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_novel_top_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNovelTopSearchBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If iv_bookshelf is present but iv_hint_bg and iv_search are not, the block exits at
    // iv_hint_bg, and that id is the one reported.
    missingId: {
      id = R.id.iv_bookshelf;
      ImageView ivBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (ivBookshelf == null) {
        break missingId;
      }

      id = R.id.iv_hint_bg;
      ImageView ivHintBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHintBg == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutNovelTopSearchBarBinding((ConstraintLayout) rootView, ivBookshelf, ivHintBg,
          ivSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
