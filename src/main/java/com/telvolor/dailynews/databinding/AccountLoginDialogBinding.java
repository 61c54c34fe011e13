/*
 * Binds the account_login_dialog layout to typed fields. inflate builds the view tree and hands it
 * to bind, which resolves the message TextView and fails fast with a NullPointerException naming
 * the missing id. The root FrameLayout also serves as mainContainer, so those two fields refer to
 * the same view.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.dailynews.R;

public final class AccountLoginDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final TextView tvMessage;

  private AccountLoginDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainContainer, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.account_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLoginDialogBinding bind(@NonNull View rootView) {
    // The root itself is the main container, so no child lookup is done for it.
    FrameLayout mainContainer = (FrameLayout) rootView;

    int id = R.id.tv_message;
    TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
    if (tvMessage == null) {
      // The resource name, rather than the raw integer id, makes the failure message readable.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AccountLoginDialogBinding((FrameLayout) rootView, mainContainer, tvMessage);
  }
}
