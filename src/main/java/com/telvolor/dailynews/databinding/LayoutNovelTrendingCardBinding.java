/*
 * Binds layout_novel_trending_card, a ConstraintLayout holding an error row (ImageView and
 * LinearLayout), a RecyclerView, a retry TextView and a title TextView. inflate creates the view
 * tree and delegates to bind. bind resolves the five children by id in a fixed sequence and calls
 * the private constructor only when none is missing. Otherwise it throws a NullPointerException
 * carrying the resource name of the first absent id.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.dailynews.R;

public final class LayoutNovelTrendingCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopError;

  @NonNull
  public final LinearLayout llTopError;

  @NonNull
  public final RecyclerView recyclerviewTrending;

  @NonNull
  public final TextView tvTopRetryBtn;

  @NonNull
  public final TextView tvTrendingTitle;

  /**
   * Only bind calls this, after all five lookups succeeded, so no field can hold null.
   */
  private LayoutNovelTrendingCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopError, @NonNull LinearLayout llTopError,
      @NonNull RecyclerView recyclerviewTrending, @NonNull TextView tvTopRetryBtn,
      @NonNull TextView tvTrendingTitle) {
    this.rootView = rootView;
    this.ivTopError = ivTopError;
    this.llTopError = llTopError;
    this.recyclerviewTrending = recyclerviewTrending;
    this.tvTopRetryBtn = tvTopRetryBtn;
    this.tvTrendingTitle = tvTrendingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNovelTrendingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNovelTrendingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params to the inflated root without adding it. Adding happens next
    // only when attachToParent is true, and then parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_novel_trending_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNovelTrendingCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters for the message: iv_top_error, ll_top_error, recyclerview_trending,
    // tv_top_retry_btn, tv_trending_title. If the last two are both absent, tv_top_retry_btn is
    // named.
    missingId: {
      id = R.id.iv_top_error;
      ImageView ivTopError = ViewBindings.findChildViewById(rootView, id);
      if (ivTopError == null) {
        break missingId;
      }

      id = R.id.ll_top_error;
      LinearLayout llTopError = ViewBindings.findChildViewById(rootView, id);
      if (llTopError == null) {
        break missingId;
      }

      id = R.id.recyclerview_trending;
      RecyclerView recyclerviewTrending = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTrending == null) {
        break missingId;
      }

      id = R.id.tv_top_retry_btn;
      TextView tvTopRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRetryBtn == null) {
        break missingId;
      }

      id = R.id.tv_trending_title;
      TextView tvTrendingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendingTitle == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails here with ClassCastException.
      return new LayoutNovelTrendingCardBinding((ConstraintLayout) rootView, ivTopError, llTopError,
          recyclerviewTrending, tvTopRetryBtn, tvTrendingTitle);
    }
    // The int id is turned into its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
