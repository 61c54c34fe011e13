/*
 * Binds the item_novel_toppicks layout, whose root is a LinearLayout, to typed fields for its
 * arrow image and its rounded cover image. The inflate overloads build the tree and pass it to
 * bind. bind looks up each child by ID and throws a NullPointerException naming the first one that
 * is missing.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.common.widget.RoundAngleImageView;
import com.telvolor.dailynews.R;

public final class ItemNovelToppicksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RoundAngleImageView ivCoverview;

  @NonNull
  public final LinearLayout llRoot;

  private ItemNovelToppicksBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RoundAngleImageView ivCoverview, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCoverview = ivCoverview;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNovelToppicksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNovelToppicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a supplied parent provide layout params. Adding the view to
    // the parent is done separately below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_novel_toppicks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNovelToppicksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in a fixed order: iv_arrow, then iv_coverview. If both are missing, the
    // message names iv_arrow because the first failure leaves the block.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_coverview;
      RoundAngleImageView ivCoverview = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverview == null) {
        break missingId;
      }

      // The root doubles as llRoot, since the child search never matches the root itself.
      LinearLayout llRoot = (LinearLayout) rootView;

      // The cast throws a ClassCastException if the root view is not a LinearLayout.
      return new ItemNovelToppicksBinding((LinearLayout) rootView, ivArrow, ivCoverview, llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
