/*
 * Binds the news_no_data layout, whose root is a LinearLayout, to typed references for its image
 * and retry views. Both inflate overloads end in bind, and callers may also pass an already
 * inflated view to bind directly. bind looks up each required child by ID and throws a
 * NullPointerException naming the first one it cannot find, so a returned instance always holds
 * every view.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.dailynews.R;

public final class NewsNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageContent;

  @NonNull
  public final TextView retryBtn;

  /**
   * Holds the same LinearLayout object as rootView, since bind casts the root itself instead of
   * looking up a child for it.
   */
  @NonNull
  public final LinearLayout root;

  private NewsNoDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageContent,
      @NonNull TextView retryBtn, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.imageContent = imageContent;
    this.retryBtn = retryBtn;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so only the explicit addView below adds the root to a
    // parent; when a parent is given, the root still gets layout params built from it.
    View root = inflater.inflate(R.layout.news_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsNoDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.image_content;
      ImageView imageContent = ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      return new NewsNoDataBinding((LinearLayout) rootView, imageContent, retryBtn, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
