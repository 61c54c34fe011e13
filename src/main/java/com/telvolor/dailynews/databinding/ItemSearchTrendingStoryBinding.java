/*
 * Gives typed, non-null handles to the views of the item_search_trending_story layout: a
 * ConstraintLayout root holding a cover image, a read-count icon, and order, title and read-number
 * text views. Both inflate overloads end in bind, and a caller can also call bind on a view
 * inflated elsewhere. bind finds each child by id in a fixed order. It either builds the binding
 * with all five found or throws, so a returned instance never holds a missing view.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.common.widget.RoundAngleImageView;
import com.telvolor.dailynews.R;

/**
 * The only constructor is private and is called from bind alone, after every lookup has succeeded.
 */
public final class ItemSearchTrendingStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RoundAngleImageView ivCoverTrending;

  @NonNull
  public final ImageView ivReadCount;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrendingReadNo;

  private ItemSearchTrendingStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull RoundAngleImageView ivCoverTrending,
      @NonNull ImageView ivReadCount, @NonNull TextView tvOrder, @NonNull TextView tvTitle,
      @NonNull TextView tvTrendingReadNo) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivCoverTrending = ivCoverTrending;
    this.ivReadCount = ivReadCount;
    this.tvOrder = tvOrder;
    this.tvTitle = tvTitle;
    this.tvTrendingReadNo = tvTrendingReadNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTrendingStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTrendingStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies LayoutParams. The single addView below
    // runs only when asked, and with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_search_trending_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTrendingStoryBinding bind(@NonNull View rootView) {
    // The root itself serves as clRoot, so this cast throws ClassCastException before any lookup
    // if the root is not a ConstraintLayout.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view that was just not
      // found. Because the order is fixed, when both the cover and the title are absent, the
      // cover's id is the one reported.
      id = 2131362866;
      RoundAngleImageView ivCoverTrending = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverTrending == null) {
        break missingId;
      }

      id = R.id.iv_read_count;
      ImageView ivReadCount = ViewBindings.findChildViewById(rootView, id);
      if (ivReadCount == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = 2131363761;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131363762;
      TextView tvTrendingReadNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendingReadNo == null) {
        break missingId;
      }

      return new ItemSearchTrendingStoryBinding((ConstraintLayout) rootView, clRoot,
          ivCoverTrending, ivReadCount, tvOrder, tvTitle, tvTrendingReadNo);
    }
    // getResourceName turns the int id into a package:type/entry name, so a missing order view
    // gives a message ending in id/tv_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
