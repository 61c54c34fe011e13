/*
 * Holds a typed reference to the message text view of the dialog_loading_white layout, whose root
 * is a FrameLayout. Inflation and binding both end in bind. bind finds tvMessage by id and throws
 * a NullPointerException naming that id when it cannot be found.
 */
package com.example.framework_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.framework_login.R;

public final class DialogLoadingWhiteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMessage;

  private DialogLoadingWhiteBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call returns this layout's own root because it does not attach. Parent is used only to
    // build layout params for the root.
    View root = inflater.inflate(R.layout.dialog_loading_white, parent, false);
    if (attachToParent) {
      // Parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingWhiteBinding bind(@NonNull View rootView) {
    // This uses the same R.id.tv_message as the dialog_loading binding, but it looks inside a
    // different layout. The single required child is checked directly, without a labeled block.
    int id = R.id.tv_message;
    TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
    if (tvMessage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root of dialog_loading_white is not a FrameLayout.
    return new DialogLoadingWhiteBinding((FrameLayout) rootView, tvMessage);
  }
}
