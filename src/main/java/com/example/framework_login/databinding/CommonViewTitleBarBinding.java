/*
 * Holds typed references to a FrameLayout title bar: the root as commonTitlebar, plus an icon, a
 * returnView button and a titleText view. Inflation and binding both end in bind. bind casts the
 * root, then looks up the three children in order and throws on the first one it cannot find.
 * After a successful bind, commonTitlebar and the value from getRoot are the same object.
 */
package com.example.framework_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.framework_login.R;

public final class CommonViewTitleBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout commonTitlebar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button returnView;

  @NonNull
  public final TextView titleText;

  private CommonViewTitleBarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout commonTitlebar, @NonNull ImageView icon, @NonNull Button returnView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.commonTitlebar = commonTitlebar;
    this.icon = icon;
    this.returnView = returnView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the title bar root rather than parent. Parent is passed
    // only so the root receives matching layout params.
    View root = inflater.inflate(R.layout.common_view_title_bar, parent, false);
    if (attachToParent) {
      // Parent must be non-null when attachToParent is true, because addView is called on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly rather than looked up, since findChildViewById searches only
      // below the root. The cast runs before any id is set, so a wrong root type throws
      // ClassCastException, not the missing-view error.
      FrameLayout commonTitlebar = (FrameLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.return_view;
      Button returnView = ViewBindings.findChildViewById(rootView, id);
      if (returnView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CommonViewTitleBarBinding((FrameLayout) rootView, commonTitlebar, icon,
          returnView, titleText);
    }
    // Example: if icon and return_view are found but title_text is not, id holds R.id.title_text
    // here, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
