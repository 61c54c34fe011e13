/*
 * Wraps the item_popular_top layout. Its root is a ConstraintLayout and it exposes no child views,
 * so the binding holds only the root. The inflate overloads build the tree and hand it to bind.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvolor.dailynews.R;

public final class ItemPopularTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemPopularTopBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and a parent is only consulted for layout params. When
    // attachToParent is true, the parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.item_popular_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularTopBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView. The cast that follows
    // throws a ClassCastException if the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPopularTopBinding((ConstraintLayout) rootView);
  }
}
