/*
 * Binds the search_bar layout, rooted in a ConstraintLayout, to its two image views, a hint
 * background and a search icon. The inflate overloads inflate without attaching, add the root to
 * the given parent only when asked, then delegate to bind, which checks both IDs in order and
 * throws a NullPointerException naming the first missing one.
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

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHintBg;

  @NonNull
  public final ImageView ivSearch;

  private SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHintBg,
      @NonNull ImageView ivSearch) {
    this.rootView = rootView;
    this.ivHintBg = ivHintBg;
    this.ivSearch = ivSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the returned root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_HintBg;
      ImageView ivHintBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHintBg == null) {
        break missingId;
      }

      id = R.id.iv_Search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // Reached only when both lookups found a view, so neither field can be null; the root cast
      // fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new SearchBarBinding((ConstraintLayout) rootView, ivHintBg, ivSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
