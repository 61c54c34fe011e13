/*
 * Binds the home-tab selection dialog layout: a ConstraintLayout root holding two image views, two
 * nested ConstraintLayouts and four TextViews, exposed as final public fields. The inflate
 * overloads parse the layout resource and hand the root to bind. bind fetches the eight children
 * in a fixed order and constructs the binding only when all of them are present. A missing child
 * stops the lookup at once and becomes a NullPointerException naming its resource ID, so a caller
 * never gets a partly filled binding.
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

import com.telvolor.dailynews.R;

/** Public API for {@link DialogSelectHomeTabBinding}: view/resource bindings plus inflate and bind factories. */
public final class DialogSelectHomeTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNewestSelected;

  @NonNull
  public final ImageView ivRecommandSelected;

  @NonNull
  public final ConstraintLayout selectNewest;

  @NonNull
  public final ConstraintLayout selectRecommand;

  @NonNull
  public final TextView tvNewestDes;

  @NonNull
  public final TextView tvNewestTitle;

  @NonNull
  public final TextView tvRecommandDes;

  @NonNull
  public final TextView tvRecommandTitle;

  private DialogSelectHomeTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNewestSelected, @NonNull ImageView ivRecommandSelected,
      @NonNull ConstraintLayout selectNewest, @NonNull ConstraintLayout selectRecommand,
      @NonNull TextView tvNewestDes, @NonNull TextView tvNewestTitle,
      @NonNull TextView tvRecommandDes, @NonNull TextView tvRecommandTitle) {
    this.rootView = rootView;
    this.ivNewestSelected = ivNewestSelected;
    this.ivRecommandSelected = ivRecommandSelected;
    this.selectNewest = selectNewest;
    this.selectRecommand = selectRecommand;
    this.tvNewestDes = tvNewestDes;
    this.tvNewestTitle = tvNewestTitle;
    this.tvRecommandDes = tvRecommandDes;
    this.tvRecommandTitle = tvRecommandTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here so that it returns the layout root rather than the
    // parent. Handing it the parent only shapes the layout params, and the actual attach happens
    // in the next step.
    View root = inflater.inflate(R.layout.dialog_select_home_tab, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectHomeTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The eight lookups run in field order, and each first stores its ID in id. If, say,
    // select_newest is absent, the two image views are found, id is left at select_newest, and the
    // labelled break skips straight to the error path below.
    missingId: {
      id = R.id.iv_newest_selected;
      ImageView ivNewestSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivNewestSelected == null) {
        break missingId;
      }

      id = R.id.iv_recommand_selected;
      ImageView ivRecommandSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommandSelected == null) {
        break missingId;
      }

      id = R.id.select_newest;
      // findChildViewById returns a type inferred from the variable. A view with this ID but a
      // different class therefore fails here with ClassCastException rather than at the null
      // check.
      ConstraintLayout selectNewest = ViewBindings.findChildViewById(rootView, id);
      if (selectNewest == null) {
        break missingId;
      }

      id = R.id.select_recommand;
      ConstraintLayout selectRecommand = ViewBindings.findChildViewById(rootView, id);
      if (selectRecommand == null) {
        break missingId;
      }

      id = R.id.tv_newest_des;
      TextView tvNewestDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNewestDes == null) {
        break missingId;
      }

      id = R.id.tv_newest_title;
      TextView tvNewestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewestTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommand_des;
      TextView tvRecommandDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommandDes == null) {
        break missingId;
      }

      id = R.id.tv_recommand_title;
      TextView tvRecommandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommandTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; any other root
      // type throws ClassCastException.
      return new DialogSelectHomeTabBinding((ConstraintLayout) rootView, ivNewestSelected,
          ivRecommandSelected, selectNewest, selectRecommand, tvNewestDes, tvNewestTitle,
          tvRecommandDes, tvRecommandTitle);
    }
    // This is reached only through a break, so id always names the view that was not found.
    // getResourceName renders it as package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
