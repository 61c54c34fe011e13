/*
 * Binds the layout_novel_popular_card layout to typed public fields. Its ConstraintLayout root
 * carries an error row (an ImageView and a LinearLayout), a RecyclerView and three TextViews. Both
 * inflate overloads pass the new view to bind. bind resolves every child by id in a fixed order
 * and only then calls the private constructor, so a built instance always has all six views.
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

public final class LayoutNovelPopularCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopError;

  @NonNull
  public final LinearLayout llTopError;

  @NonNull
  public final RecyclerView recyclerviewPopular;

  @NonNull
  public final TextView tvPopularMore;

  @NonNull
  public final TextView tvPopularTitle;

  @NonNull
  public final TextView tvTopRetryBtn;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private LayoutNovelPopularCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopError, @NonNull LinearLayout llTopError,
      @NonNull RecyclerView recyclerviewPopular, @NonNull TextView tvPopularMore,
      @NonNull TextView tvPopularTitle, @NonNull TextView tvTopRetryBtn) {
    this.rootView = rootView;
    this.ivTopError = ivTopError;
    this.llTopError = llTopError;
    this.recyclerviewPopular = recyclerviewPopular;
    this.tvPopularMore = tvPopularMore;
    this.tvPopularTitle = tvPopularTitle;
    this.tvTopRetryBtn = tvTopRetryBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNovelPopularCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNovelPopularCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while attachToRoot is false makes the inflater derive layout params from
    // parent but leaves adding the view to the next step. When attachToParent is true, parent must
    // not be null, otherwise addView fails with NullPointerException.
    View root = inflater.inflate(R.layout.layout_novel_popular_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNovelPopularCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The search stops at the first absent view. With ll_top_error and tv_popular_title both
    // absent, it stops at ll_top_error, so that is the name in the exception.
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

      id = R.id.recyclerview_popular;
      RecyclerView recyclerviewPopular = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewPopular == null) {
        break missingId;
      }

      id = R.id.tv_popular_more;
      TextView tvPopularMore = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularMore == null) {
        break missingId;
      }

      id = R.id.tv_popular_title;
      TextView tvPopularTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_retry_btn;
      TextView tvTopRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRetryBtn == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new LayoutNovelPopularCardBinding((ConstraintLayout) rootView, ivTopError, llTopError,
          recyclerviewPopular, tvPopularMore, tvPopularTitle, tvTopRetryBtn);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
