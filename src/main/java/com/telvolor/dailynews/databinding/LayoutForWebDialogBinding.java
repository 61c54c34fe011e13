/*
 * Binds the layout_for_web_dialog layout: a ConstraintLayout root with title, content, cancel and
 * continue text views. The inflate overloads and direct callers all reach bind, which finds the
 * four children in a fixed order. It throws for the first missing one, so a returned binding holds
 * every view.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.dailynews.R;

public final class LayoutForWebDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvWebCancel;

  @NonNull
  public final TextView tvWebContent;

  @NonNull
  public final TextView tvWebContinue;

  @NonNull
  public final TextView tvWebTitle;

  private LayoutForWebDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvWebCancel, @NonNull TextView tvWebContent,
      @NonNull TextView tvWebContinue, @NonNull TextView tvWebTitle) {
    this.rootView = rootView;
    this.tvWebCancel = tvWebCancel;
    this.tvWebContent = tvWebContent;
    this.tvWebContinue = tvWebContinue;
    this.tvWebTitle = tvWebTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForWebDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes yield no LayoutParams at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForWebDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that parent only shapes LayoutParams. The add below is the only one and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_for_web_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForWebDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checked in the order cancel, content, continue, title. If content and title are both
      // missing, tv_web_content is reported.
      id = R.id.tv_web_cancel;
      TextView tvWebCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvWebCancel == null) {
        break missingId;
      }

      id = R.id.tv_web_content;
      TextView tvWebContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWebContent == null) {
        break missingId;
      }

      id = R.id.tv_web_continue;
      TextView tvWebContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvWebContinue == null) {
        break missingId;
      }

      id = R.id.tv_web_title;
      TextView tvWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebTitle == null) {
        break missingId;
      }

      // Built only once every lookup has succeeded. The ConstraintLayout cast here throws
      // ClassCastException for a different root type.
      return new LayoutForWebDialogBinding((ConstraintLayout) rootView, tvWebCancel, tvWebContent,
          tvWebContinue, tvWebTitle);
    }
    // getResourceName maps the failing id to a package:type/entry name, such as one ending in
    // id/tv_web_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
