/*
 * Binds the layout_channel_item_type layout: a ConstraintLayout root carrying a channel title and
 * an item image. bind looks up the title, then the image, and throws for the first one missing.
 * rlRoot is not looked up but is the root itself, so it and getRoot() always refer to the same
 * object.
 */
package com.telvolor.dailynews.databinding;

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

import com.telvolor.dailynews.R;

public final class LayoutChannelItemTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView channelTitle;

  @NonNull
  public final ImageView ivItem;

  /**
   * Same object as rootView; changes made through either affect the one view.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  private LayoutChannelItemTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView channelTitle, @NonNull ImageView ivItem,
      @NonNull ConstraintLayout rlRoot) {
    this.rootView = rootView;
    this.channelTitle = channelTitle;
    this.ivItem = ivItem;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChannelItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChannelItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the add happens at most once, below; parent, when given, still
    // shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.layout_channel_item_type, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChannelItemTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If both children are missing, channel_title is reported because it is checked first.
      id = R.id.channel_title;
      TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      id = R.id.iv_item;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so it cannot be missing. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      return new LayoutChannelItemTypeBinding((ConstraintLayout) rootView, channelTitle, ivItem,
          rlRoot);
    }
    // The id here is whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
