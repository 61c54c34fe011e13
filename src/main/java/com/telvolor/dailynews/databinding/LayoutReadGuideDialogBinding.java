/*
 * Wraps layout_read_guide_dialog, a layout whose binding exposes only its LinearLayout root,
 * returned typed by getRoot. Both inflate overloads lead to bind, which needs no child lookups.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvolor.dailynews.R;

public final class LayoutReadGuideDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutReadGuideDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. With attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.layout_read_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadGuideDialogBinding bind(@NonNull View rootView) {
    // The argument is the only thing checked. A root that is not a LinearLayout fails instead at
    // the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutReadGuideDialogBinding((LinearLayout) rootView);
  }
}
