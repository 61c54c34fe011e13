/*
 * Binds the network-error layout: a RelativeLayout root with two image views, a text view and a
 * FrameLayout. The layout and IDs resolve through com.brivatix.R. inflate passes the inflated root
 * to bind. bind looks up error_icon, error_msg and icon_layout, then casts the root, then looks up
 * tag_icon, and throws on the first ID not found. The root field is the root view itself, so root
 * and getRoot() return the same object.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivatix.R;

public final class NetErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final FrameLayout iconLayout;

  /**
   * Same object as rootView; bind gets it by cast, with no ID lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView tagIcon;

  private NetErrorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView errorIcon,
      @NonNull TextView errorMsg, @NonNull FrameLayout iconLayout, @NonNull RelativeLayout root,
      @NonNull ImageView tagIcon) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.errorMsg = errorMsg;
    this.iconLayout = iconLayout;
    this.root = root;
    this.tagIcon = tagIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the net_error root itself comes back for bind; the parent, if any,
    // is used only to build layout params.
    View root = inflater.inflate(R.layout.net_error, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetErrorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its ID.
    int id;
    missingId: {
      // Lookup order sets which ID is reported: with error_icon and tag_icon both absent, the
      // message names error_icon.
      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      // This cast comes after three lookups, so a root of the wrong type whose error_icon is also
      // missing reports the missing ID, not ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tag_icon;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      return new NetErrorBinding((RelativeLayout) rootView, errorIcon, errorMsg, iconLayout, root,
          tagIcon);
    }
    // The name is resolved against the resources of the root view, so it reflects the package the
    // ID belongs to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
