/*
 * Binds the activity_comment layout, whose root is a LinearLayout, to typed references for the
 * action bar, the input field, a container and two images. bind looks up each child by id in a
 * fixed order and stops at the first one missing, throwing with that id's resource name. Both
 * inflate overloads inflate the layout and then delegate to bind.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.dailynews.R;
import com.telvolor.dailynews.base.widget.CommonActionBar;

public final class ActivityCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonActionBar commonBar;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout fmRoot;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivUserIcon;

  private ActivityCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CommonActionBar commonBar, @NonNull EditText etInput, @NonNull FrameLayout fmRoot,
      @NonNull ImageView ivSend, @NonNull ImageView ivUserIcon) {
    this.rootView = rootView;
    this.commonBar = commonBar;
    this.etInput = etInput;
    this.fmRoot = fmRoot;
    this.ivSend = ivSend;
    this.ivUserIcon = ivUserIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; attaching is
    // done separately.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all lookups a single failure exit. A failed lookup breaks out with
    // id still holding the missing view's id, which the code after the block reports.
    missingId: {
      id = R.id.common_bar;
      CommonActionBar commonBar = ViewBindings.findChildViewById(rootView, id);
      if (commonBar == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fm_root;
      FrameLayout fmRoot = ViewBindings.findChildViewById(rootView, id);
      if (fmRoot == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityCommentBinding((LinearLayout) rootView, commonBar, etInput, fmRoot, ivSend,
          ivUserIcon);
    }
    // Reached only by a break, so id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
