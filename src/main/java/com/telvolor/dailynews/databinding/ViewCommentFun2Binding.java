/*
 * Binds the view_comment_fun2 layout, a comment bar with like, share and comment icons and labels
 * plus the text views tvComment2 and tvInput, to typed fields. It has the same views as
 * ViewCommentFunBinding plus those two text views, so a layout that suits one class does not
 * satisfy the other's bind. Both inflate overloads lead to bind. bind finds eleven views by id in
 * a fixed order and throws on the first one that is missing. Fields never change after the private
 * constructor.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.dailynews.R;

public final class ViewCommentFun2Binding implements ViewBinding {
  /**
   * The outer RelativeLayout that getRoot returns; unlike rlComment, it is not found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llShare;

  /**
   * A RelativeLayout found by id under the root; it is a different view from the root even though
   * both share that class.
   */
  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final TextView tvComment;

  /**
   * Required as well: a layout without tvComment2 fails bind, even if every other view is present.
   */
  @NonNull
  public final TextView tvComment2;

  /**
   * Required like the rest: a layout without tvInput makes bind throw.
   */
  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvShare;

  private ViewCommentFun2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivComment,
      @NonNull ImageView ivLike, @NonNull ImageView ivShare, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llShare, @NonNull RelativeLayout rlComment,
      @NonNull TextView tvComment, @NonNull TextView tvComment2, @NonNull TextView tvInput,
      @NonNull TextView tvLike, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.llLike = llLike;
    this.llShare = llShare;
    this.rlComment = rlComment;
    this.tvComment = tvComment;
    this.tvComment2 = tvComment2;
    this.tvInput = tvInput;
    this.tvLike = tvLike;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentFun2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentFun2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_comment_fun2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentFun2Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // Each null result breaks here with id set to the failing id. The constructor runs only after
    // all eleven lookups succeed. If a layout had every view except tvInput, the lookups would run
    // through tvComment2, then fail and report tvInput, and tvLike and tvShare would never be
    // searched.
    missingId: {
      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rlComment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvComment2;
      TextView tvComment2 = ViewBindings.findChildViewById(rootView, id);
      if (tvComment2 == null) {
        break missingId;
      }

      id = R.id.tvInput;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException. Any found
      // view whose class differs from its field type has already failed with a ClassCastException
      // at assignment.
      return new ViewCommentFun2Binding((RelativeLayout) rootView, ivComment, ivLike, ivShare,
          llLike, llShare, rlComment, tvComment, tvComment2, tvInput, tvLike, tvShare);
    }
    // getResourceName turns the stored id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
