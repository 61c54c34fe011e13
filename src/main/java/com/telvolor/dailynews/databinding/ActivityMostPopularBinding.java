/*
 * Gives typed access to the six named views of the activity_most_popular layout beneath a
 * CoordinatorLayout root. Both inflate overloads end in bind, which searches for each view by ID
 * in a fixed order. bind throws NullPointerException at the first view it cannot find, so any
 * instance it returns holds six non-null references. The class keeps no state beyond these final
 * fields.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.telvolor.dailynews.R;

public final class ActivityMostPopularBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarMostPopular;

  @NonNull
  public final FrameLayout flStory;

  @NonNull
  public final ImageView ivCategoryBack;

  @NonNull
  public final Toolbar tbCategory;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final View viewBg;

  private ActivityMostPopularBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarMostPopular, @NonNull FrameLayout flStory,
      @NonNull ImageView ivCategoryBack, @NonNull Toolbar tbCategory,
      @NonNull TextView tvCategoryTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.appBarMostPopular = appBarMostPopular;
    this.flStory = flStory;
    this.ivCategoryBack = ivCategoryBack;
    this.tbCategory = tbCategory;
    this.tvCategoryTitle = tvCategoryTitle;
    this.viewBg = viewBg;
  }

  /**
   * Hands back the CoordinatorLayout captured by bind, which is the root of the inflated tree.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMostPopularBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and the
    // caller must add it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMostPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the root can get matching layout params. Actual attachment is
    // done separately, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_most_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMostPopularBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource ID.
    int id;
    missingId: {
      // The first failed lookup ends the block. If appBarMostPopular and fl_story resolve but
      // iv_category_back does not, the exception reports iv_category_back and tbCategory is never
      // searched.
      id = R.id.appBarMostPopular;
      AppBarLayout appBarMostPopular = ViewBindings.findChildViewById(rootView, id);
      if (appBarMostPopular == null) {
        break missingId;
      }

      id = R.id.fl_story;
      FrameLayout flStory = ViewBindings.findChildViewById(rootView, id);
      if (flStory == null) {
        break missingId;
      }

      id = R.id.iv_category_back;
      ImageView ivCategoryBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryBack == null) {
        break missingId;
      }

      id = R.id.tbCategory;
      Toolbar tbCategory = ViewBindings.findChildViewById(rootView, id);
      if (tbCategory == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      // viewBg is requested as a plain View, so this check catches only a missing ID, not a view
      // of an unexpected type.
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A layout whose root is not a
      // CoordinatorLayout fails here with ClassCastException rather than with the missing-view
      // message.
      return new ActivityMostPopularBinding((CoordinatorLayout) rootView, appBarMostPopular,
          flStory, ivCategoryBack, tbCategory, tvCategoryTitle, viewBg);
    }
    // Turns the int ID into a readable resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
