/*
 * Binds the verify_code_fragment layout to seven typed child views under a ConstraintLayout root.
 * Each inflate overload produces the tree and passes it to bind. bind looks up the children in
 * field order and constructs the binding only when every one exists, otherwise throwing a
 * NullPointerException that names the first absent id. The binding holds nothing but these
 * references, so it is tied to the tree it was built from.
 */
package com.example.framework_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.framework_login.R;
import com.example.framework_login.widget.BaseTitleBar;
import com.example.framework_login.widget.VerifyCodeEditText;

public final class VerifyCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countDownSms;

  @NonNull
  public final LinearLayout resendSmd;

  @NonNull
  public final TextView resendSmdTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvSendNumber;

  @NonNull
  public final VerifyCodeEditText verifyCodeEditView;

  /**
   * Receives only views that bind has already checked for null.
   */
  private VerifyCodeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countDownSms, @NonNull LinearLayout resendSmd,
      @NonNull TextView resendSmdTv, @NonNull TextView title, @NonNull BaseTitleBar titleBar,
      @NonNull TextView tvSendNumber, @NonNull VerifyCodeEditText verifyCodeEditView) {
    this.rootView = rootView;
    this.countDownSms = countDownSms;
    this.resendSmd = resendSmd;
    this.resendSmdTv = resendSmdTv;
    this.title = title;
    this.titleBar = titleBar;
    this.tvSendNumber = tvSendNumber;
    this.verifyCodeEditView = verifyCodeEditView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent supplied, the root's layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so only when asked. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.verify_code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCodeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.count_down_sms;
      TextView countDownSms = ViewBindings.findChildViewById(rootView, id);
      if (countDownSms == null) {
        break missingId;
      }

      id = R.id.resend_smd;
      // resend_smd and resend_smd_tv are separate lookups of different types. Each must exist on
      // its own, and a wrong view type throws ClassCastException at the assignment.
      LinearLayout resendSmd = ViewBindings.findChildViewById(rootView, id);
      if (resendSmd == null) {
        break missingId;
      }

      id = R.id.resend_smd_tv;
      TextView resendSmdTv = ViewBindings.findChildViewById(rootView, id);
      if (resendSmdTv == null) {
        break missingId;
      }

      // title and title_bar are also bound in enter_num_fragment's binding. Because each lookup
      // searches only below this rootView, the same id resolves to this layout's own view.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_send_number;
      TextView tvSendNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSendNumber == null) {
        break missingId;
      }

      id = R.id.verify_code_edit_view;
      // VerifyCodeEditText comes from this module's widget package. The lookup only requires a
      // view of that type with this id.
      VerifyCodeEditText verifyCodeEditView = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEditView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all seven
      // children are found.
      return new VerifyCodeFragmentBinding((ConstraintLayout) rootView, countDownSms, resendSmd,
          resendSmdTv, title, titleBar, tvSendNumber, verifyCodeEditView);
    }
    // For example, if count_down_sms and resend_smd are found but resend_smd_tv is absent, the
    // message names resend_smd_tv and the later ids are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
