/*
 * Binds the login bar: a ConstraintLayout root with a CircleImageView, a LinearLayout, a nested
 * ConstraintLayout and four text views. The inflate overloads inflate the layout and call bind.
 * bind looks up all seven children by ID in a fixed order, stopping at the first one that is
 * absent. If every lookup succeeds, the private constructor stores each view in a final public
 * field. Otherwise the resource name of the absent ID goes into a NullPointerException.
 */
package com.telvolor.dailynews.databinding;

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

import com.gallatra.widget.CircleImageView;
import com.telvolor.dailynews.R;

public final class LoginBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its type comes from com.gallatra.widget. findChildViewById is generic, so a view of another
   * class under this ID fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CircleImageView ivUserHeader;

  @NonNull
  public final LinearLayout llLoginText;

  /**
   * Found by ID inside the root; it is a separate field from rootView, which getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final TextView tvUserLogin;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvlogin;

  @NonNull
  public final TextView tvlogindes;

  /**
   * Private: instances come only from bind, after every lookup has returned non-null.
   */
  private LoginBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivUserHeader, @NonNull LinearLayout llLoginText,
      @NonNull ConstraintLayout loginLayout, @NonNull TextView tvUserLogin,
      @NonNull TextView tvUserName, @NonNull TextView tvlogin, @NonNull TextView tvlogindes) {
    this.rootView = rootView;
    this.ivUserHeader = ivUserHeader;
    this.llLoginText = llLoginText;
    this.loginLayout = loginLayout;
    this.tvUserLogin = tvUserLogin;
    this.tvUserName = tvUserName;
    this.tvlogin = tvlogin;
    this.tvlogindes = tvlogindes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no layout params from a parent, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the bar's own root; attaching is done below so that
    // bind always receives that root.
    View root = inflater.inflate(R.layout.login_bar, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its ID.
    int id;
    missingId: {
      // Each lookup sets id before searching, so when the block is left early, id names the view
      // that was not found.
      id = R.id.ivUserHeader;
      CircleImageView ivUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeader == null) {
        break missingId;
      }

      id = R.id.llLoginText;
      LinearLayout llLoginText = ViewBindings.findChildViewById(rootView, id);
      if (llLoginText == null) {
        break missingId;
      }

      // The layout ID is login_layout, while the field is loginLayout.
      id = R.id.login_layout;
      ConstraintLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.tv_user_login;
      TextView tvUserLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLogin == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvlogin;
      TextView tvlogin = ViewBindings.findChildViewById(rootView, id);
      if (tvlogin == null) {
        break missingId;
      }

      id = R.id.tvlogindes;
      TextView tvlogindes = ViewBindings.findChildViewById(rootView, id);
      if (tvlogindes == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all seven lookups have passed.
      return new LoginBarBinding((ConstraintLayout) rootView, ivUserHeader, llLoginText,
          loginLayout, tvUserLogin, tvUserName, tvlogin, tvlogindes);
    }
    // Builds the message from the resource name of the first absent view, for example
    // "com.telvolor.dailynews:id/tvlogindes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
