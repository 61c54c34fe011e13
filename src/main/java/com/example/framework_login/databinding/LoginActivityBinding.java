/*
 * Binds the login_activity layout to fifteen typed child-view fields plus its root. inflate builds
 * the tree, and bind looks up each child by id in the order the fields are declared, stopping at
 * the first one that is absent. The private constructor runs only when all fifteen are present.
 * Otherwise bind throws a NullPointerException naming the missing id, so a layout edit that drops
 * or renames one of these views fails on the first bind rather than at a later field access. The
 * binding holds no state besides these references.
 */
package com.example.framework_login.databinding;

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

import com.example.framework_login.R;
import com.example.framework_login.widget.LineDivider;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  /**
   * The three ConstraintLayout fields are child containers found by id. They are separate from the
   * root, which is also a ConstraintLayout but is reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout clFbLogin;

  @NonNull
  public final ConstraintLayout clGoogleLogin;

  @NonNull
  public final ConstraintLayout clPhoneLogin;

  @NonNull
  public final LineDivider dividerLeft;

  /**
   * Bound from R.id.divider_roght; the field name follows that id's spelling exactly.
   */
  @NonNull
  public final LineDivider dividerRoght;

  @NonNull
  public final ImageView fbLoginIcon;

  @NonNull
  public final TextView fbLoginText;

  @NonNull
  public final TextView googleAppName;

  @NonNull
  public final ImageView googleIcon;

  @NonNull
  public final TextView loginAreaTitle;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView phoneName;

  @NonNull
  public final TextView skipText;

  /**
   * Each argument has already passed a null check in bind, so none of these final fields is ever
   * null.
   */
  private LoginActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView appName, @NonNull ConstraintLayout clFbLogin,
      @NonNull ConstraintLayout clGoogleLogin, @NonNull ConstraintLayout clPhoneLogin,
      @NonNull LineDivider dividerLeft, @NonNull LineDivider dividerRoght,
      @NonNull ImageView fbLoginIcon, @NonNull TextView fbLoginText,
      @NonNull TextView googleAppName, @NonNull ImageView googleIcon,
      @NonNull TextView loginAreaTitle, @NonNull ImageView phoneIcon, @NonNull TextView phoneName,
      @NonNull TextView skipText) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.clFbLogin = clFbLogin;
    this.clGoogleLogin = clGoogleLogin;
    this.clPhoneLogin = clPhoneLogin;
    this.dividerLeft = dividerLeft;
    this.dividerRoght = dividerRoght;
    this.fbLoginIcon = fbLoginIcon;
    this.fbLoginText = fbLoginText;
    this.googleAppName = googleAppName;
    this.googleIcon = googleIcon;
    this.loginAreaTitle = loginAreaTitle;
    this.phoneIcon = phoneIcon;
    this.phoneName = phoneName;
    this.skipText = skipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand only on request. A
    // true attachToParent therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.app_icon;
      // findChildViewById searches only below rootView and yields null when the id is absent.
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.cl_fb_login;
      // The returned type comes from this assignment. A view with this id that is not a
      // ConstraintLayout raises ClassCastException here, not the missing-view error.
      ConstraintLayout clFbLogin = ViewBindings.findChildViewById(rootView, id);
      if (clFbLogin == null) {
        break missingId;
      }

      id = R.id.cl_google_login;
      ConstraintLayout clGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (clGoogleLogin == null) {
        break missingId;
      }

      id = R.id.cl_phone_login;
      ConstraintLayout clPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneLogin == null) {
        break missingId;
      }

      id = R.id.divider_left;
      LineDivider dividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.divider_roght;
      LineDivider dividerRoght = ViewBindings.findChildViewById(rootView, id);
      if (dividerRoght == null) {
        break missingId;
      }

      id = R.id.fb_login_icon;
      ImageView fbLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginIcon == null) {
        break missingId;
      }

      id = R.id.fb_login_text;
      TextView fbLoginText = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginText == null) {
        break missingId;
      }

      id = R.id.google_app_name;
      TextView googleAppName = ViewBindings.findChildViewById(rootView, id);
      if (googleAppName == null) {
        break missingId;
      }

      id = R.id.google_icon;
      ImageView googleIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleIcon == null) {
        break missingId;
      }

      id = R.id.login_area_title;
      TextView loginAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginAreaTitle == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phone_name;
      TextView phoneName = ViewBindings.findChildViewById(rootView, id);
      if (phoneName == null) {
        break missingId;
      }

      id = R.id.skip_text;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root of another type throws
      // ClassCastException at this point.
      return new LoginActivityBinding((ConstraintLayout) rootView, appIcon, appName, clFbLogin,
          clGoogleLogin, clPhoneLogin, dividerLeft, dividerRoght, fbLoginIcon, fbLoginText,
          googleAppName, googleIcon, loginAreaTitle, phoneIcon, phoneName, skipText);
    }
    // For example, if the first thirteen lookups succeed and phone_name is absent, id holds
    // R.id.phone_name and skip_text is never searched. The message reports only that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
