/*
 * Binds layout_read_task_double, a RelativeLayout root with a close image, a video icon image and
 * a content TextView. inflate creates the views and hands them to bind. bind looks up the three
 * children by id in order and builds the binding only when all are found, otherwise throwing a
 * NullPointerException with the name of the first absent id.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.dailynews.R;

public final class LayoutReadTaskDoubleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVideoIc;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so each instance comes from bind after all three views were found, and no field is
   * null.
   */
  private LayoutReadTaskDoubleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivVideoIc, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivVideoIc = ivVideoIc;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadTaskDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadTaskDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root matching layout params without adding it. The add below runs only when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_read_task_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadTaskDoubleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If iv_close exists but iv_video_ic and tv_content do not, the block exits at iv_video_ic and
    // that id is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_video_ic;
      ImageView ivVideoIc = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIc == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // rootView has to be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new LayoutReadTaskDoubleBinding((RelativeLayout) rootView, ivClose, ivVideoIc,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
