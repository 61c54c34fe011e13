/*
 * Binds the reward_box_again_dialog layout, rooted in a ConstraintLayout, to typed fields for its
 * four images, four text views and two plain views. Both inflate overloads inflate without
 * attaching and then pass the root to bind. bind resolves each child ID in a fixed order and
 * throws a NullPointerException naming the first absent one. Every field is final and is set only
 * after all ten lookups succeed, so a returned binding never carries a null view, and all its
 * fields point into the one inflated view tree.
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

public final class RewardBoxAgainDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRBBg;

  @NonNull
  public final ImageView ivRBBigCoin;

  @NonNull
  public final ImageView ivRBSmallCoin;

  @NonNull
  public final ImageView ivRBVideo;

  @NonNull
  public final TextView tvRBBtn;

  @NonNull
  public final TextView tvRBCancel;

  @NonNull
  public final TextView tvRBCoins;

  @NonNull
  public final TextView tvRBTitle;

  /**
   * Typed as plain View, so whatever view class the layout uses under view_RBBg satisfies the
   * assignment in bind without a narrower cast.
   */
  @NonNull
  public final View viewRBBg;

  @NonNull
  public final View viewRBBtnBg;

  private RewardBoxAgainDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRBBg,
      @NonNull ImageView ivRBBigCoin, @NonNull ImageView ivRBSmallCoin,
      @NonNull ImageView ivRBVideo, @NonNull TextView tvRBBtn, @NonNull TextView tvRBCancel,
      @NonNull TextView tvRBCoins, @NonNull TextView tvRBTitle, @NonNull View viewRBBg,
      @NonNull View viewRBBtnBg) {
    this.rootView = rootView;
    this.ivRBBg = ivRBBg;
    this.ivRBBigCoin = ivRBBigCoin;
    this.ivRBSmallCoin = ivRBSmallCoin;
    this.ivRBVideo = ivRBVideo;
    this.tvRBBtn = tvRBBtn;
    this.tvRBCancel = tvRBCancel;
    this.tvRBCoins = tvRBCoins;
    this.tvRBTitle = tvRBTitle;
    this.viewRBBg = viewRBBg;
    this.viewRBBtnBg = viewRBBtnBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardBoxAgainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is attached
    // nowhere; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardBoxAgainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that only the check below decides attachment; with a non-null
    // parent the root still receives layout params generated from that parent.
    View root = inflater.inflate(R.layout.reward_box_again_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardBoxAgainDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are absent: if iv_RBBg and tv_RBBtn
      // both lack a match, only iv_RBBg reaches the exception message, because the first break
      // skips the rest.
      id = R.id.iv_RBBg;
      ImageView ivRBBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRBBg == null) {
        break missingId;
      }

      id = R.id.iv_RBBigCoin;
      ImageView ivRBBigCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivRBBigCoin == null) {
        break missingId;
      }

      id = R.id.iv_RBSmallCoin;
      ImageView ivRBSmallCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivRBSmallCoin == null) {
        break missingId;
      }

      id = R.id.iv_RBVideo;
      ImageView ivRBVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivRBVideo == null) {
        break missingId;
      }

      id = R.id.tv_RBBtn;
      TextView tvRBBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRBBtn == null) {
        break missingId;
      }

      id = R.id.tv_RBCancel;
      TextView tvRBCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvRBCancel == null) {
        break missingId;
      }

      id = R.id.tv_RBCoins;
      TextView tvRBCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvRBCoins == null) {
        break missingId;
      }

      id = R.id.tv_RBTitle;
      TextView tvRBTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRBTitle == null) {
        break missingId;
      }

      id = R.id.view_RBBg;
      View viewRBBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRBBg == null) {
        break missingId;
      }

      id = R.id.view_RBBtnBg;
      View viewRBBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRBBtnBg == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException rather than the missing-view exception.
      return new RewardBoxAgainDialogBinding((ConstraintLayout) rootView, ivRBBg, ivRBBigCoin,
          ivRBSmallCoin, ivRBVideo, tvRBBtn, tvRBCancel, tvRBCoins, tvRBTitle, viewRBBg,
          viewRBBtnBg);
    }
    // id still holds the last ID assigned before the break, which is the one whose lookup returned
    // null; getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
