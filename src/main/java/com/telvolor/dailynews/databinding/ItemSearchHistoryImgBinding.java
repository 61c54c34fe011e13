/*
 * Binds the item_search_history_img layout, whose whole tree is a single ImageView. As a result,
 * ivCondition and getRoot() return the same object. The inflate overloads build the view and hand
 * it to bind.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvolor.dailynews.R;

public final class ItemSearchHistoryImgBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivCondition;

  private ItemSearchHistoryImgBinding(@NonNull ImageView rootView, @NonNull ImageView ivCondition) {
    this.rootView = rootView;
    this.ivCondition = ivCondition;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given here only supplies layout params. Attaching is a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_search_history_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryImgBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no children to look up, so the root itself serves as ivCondition. The cast throws
    // a ClassCastException if the root is not an ImageView.
    ImageView ivCondition = (ImageView) rootView;

    return new ItemSearchHistoryImgBinding((ImageView) rootView, ivCondition);
  }
}
