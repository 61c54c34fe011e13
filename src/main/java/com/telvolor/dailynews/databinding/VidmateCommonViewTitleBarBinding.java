/*
 * Binds the vidmate_common_view_title_bar layout, a FrameLayout title bar with a return icon,
 * title text and right icon, to typed fields. Both inflate overloads end in bind. bind uses the
 * root itself as commonTitlebar and looks up the other three views by id. The first view that is
 * missing makes bind throw with that view's resource name. All fields are set once in the private
 * constructor.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.dailynews.R;

public final class VidmateCommonViewTitleBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Assigned from the root in bind, so this is the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout commonTitlebar;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final ImageView returnView;

  @NonNull
  public final TextView titleText;

  private VidmateCommonViewTitleBarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout commonTitlebar, @NonNull ImageView ivRightIcon,
      @NonNull ImageView returnView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.commonTitlebar = commonTitlebar;
    this.ivRightIcon = ivRightIcon;
    this.returnView = returnView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VidmateCommonViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VidmateCommonViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.vidmate_common_view_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VidmateCommonViewTitleBarBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The root is cast rather than looked up, so it cannot be reported as missing; a root that
      // is not a FrameLayout throws a ClassCastException before any lookup.
      FrameLayout commonTitlebar = (FrameLayout) rootView;

      // iv_right_icon comes from the app's R class and is checked first. If both it and
      // return_view are missing, the message names iv_right_icon.
      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      // return_view and title_text are read from com.brivatix.R, not the app's R. The layout's ids must
      // resolve to those same values, or the lookup returns null and bind throws.
      id = com.brivatix.R.id.return_view;
      ImageView returnView = ViewBindings.findChildViewById(rootView, id);
      if (returnView == null) {
        break missingId;
      }

      id = com.brivatix.R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root reaches the constructor twice, as the private root and as commonTitlebar.
      return new VidmateCommonViewTitleBarBinding((FrameLayout) rootView, commonTitlebar,
          ivRightIcon, returnView, titleText);
    }
    // id still holds the failing lookup, which may be an id from either R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
