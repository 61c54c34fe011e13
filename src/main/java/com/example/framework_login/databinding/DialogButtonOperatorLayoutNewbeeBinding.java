/*
 * Holds typed references to a LinearLayout that carries two UpperCaseButton children, quitCancel
 * and quitOk, and exposes that root a second time as operateView. Callers inflate the layout or
 * pass an existing view to bind. bind casts the root, then resolves the cancel button before the
 * OK button, throwing on the first one that is absent.
 */
package com.example.framework_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.framework_login.R;
import com.talnero.widget.UpperCaseButton;

public final class DialogButtonOperatorLayoutNewbeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout operateView;

  @NonNull
  public final UpperCaseButton quitCancel;

  @NonNull
  public final UpperCaseButton quitOk;

  private DialogButtonOperatorLayoutNewbeeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout operateView, @NonNull UpperCaseButton quitCancel,
      @NonNull UpperCaseButton quitOk) {
    this.rootView = rootView;
    this.operateView = operateView;
    this.quitCancel = quitCancel;
    this.quitOk = quitOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtonOperatorLayoutNewbeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogButtonOperatorLayoutNewbeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the LinearLayout root, not parent, which bind needs
    // for its cast. Parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_button_operator_layout_newbee, parent, false);
    if (attachToParent) {
      // Parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtonOperatorLayoutNewbeeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // operateView is the root itself, so after binding operateView and getRoot return the same
      // object. A root that is not a LinearLayout throws ClassCastException before any lookup.
      LinearLayout operateView = (LinearLayout) rootView;

      id = R.id.quit_cancel;
      UpperCaseButton quitCancel = ViewBindings.findChildViewById(rootView, id);
      if (quitCancel == null) {
        break missingId;
      }

      // Reached only when quit_cancel was found. If quit_ok is then missing, id names quit_ok in
      // the error.
      id = R.id.quit_ok;
      UpperCaseButton quitOk = ViewBindings.findChildViewById(rootView, id);
      if (quitOk == null) {
        break missingId;
      }

      return new DialogButtonOperatorLayoutNewbeeBinding((LinearLayout) rootView, operateView,
          quitCancel, quitOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
