/*
 * Binds the new-user reward dialog: a ConstraintLayout root holding six text views, three image
 * views and a nested ConstraintLayout. The inflate overloads pass the inflated root to bind. bind
 * looks up all ten children by ID in a fixed order and stops at the first one that is absent. A
 * complete set goes to the private constructor, which stores each view in a final public field;
 * otherwise the missing ID's resource name is thrown in a NullPointerException.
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

public final class NewUserRewardDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  /**
   * An ImageView, not a text view, so code using it must not expect text methods.
   */
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView content1;

  /**
   * Unlike content1, content3 and content4, this one is an ImageView; a view of another class
   * under content2 fails with ClassCastException in bind.
   */
  @NonNull
  public final ImageView content2;

  @NonNull
  public final TextView content3;

  @NonNull
  public final TextView content4;

  /**
   * A nested ConstraintLayout found by ID, separate from the root returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout contentArea;

  @NonNull
  public final ImageView ivBgScore;

  @NonNull
  public final TextView rpContent;

  @NonNull
  public final TextView switchDesc;

  /**
   * Private, so bind is the only way to create a binding, and it calls this only after all ten
   * lookups succeed.
   */
  private NewUserRewardDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
      @NonNull ImageView cancel, @NonNull TextView content1, @NonNull ImageView content2,
      @NonNull TextView content3, @NonNull TextView content4,
      @NonNull ConstraintLayout contentArea, @NonNull ImageView ivBgScore,
      @NonNull TextView rpContent, @NonNull TextView switchDesc) {
    this.rootView = rootView;
    this.btn = btn;
    this.cancel = cancel;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.content4 = content4;
    this.contentArea = contentArea;
    this.ivBgScore = ivBgScore;
    this.rpContent = rpContent;
    this.switchDesc = switchDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUserRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the dialog's own ConstraintLayout root, which bind casts;
    // attaching is handled separately just below.
    View root = inflater.inflate(R.layout.new_user_reward_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUserRewardDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its ID.
    int id;
    missingId: {
      // Lookups run btn, cancel, content1 to content4, content_area, iv_bg_score, rp_content,
      // switch_desc; when several are absent, the first in this order is reported.
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      ImageView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content3;
      TextView content3 = ViewBindings.findChildViewById(rootView, id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.content4;
      TextView content4 = ViewBindings.findChildViewById(rootView, id);
      if (content4 == null) {
        break missingId;
      }

      // The ID is content_area while the field is contentArea; renaming either side breaks only
      // this one lookup.
      id = R.id.content_area;
      ConstraintLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.iv_bg_score;
      ImageView ivBgScore = ViewBindings.findChildViewById(rootView, id);
      if (ivBgScore == null) {
        break missingId;
      }

      id = R.id.rp_content;
      TextView rpContent = ViewBindings.findChildViewById(rootView, id);
      if (rpContent == null) {
        break missingId;
      }

      id = R.id.switch_desc;
      TextView switchDesc = ViewBindings.findChildViewById(rootView, id);
      if (switchDesc == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups pass, so a non-ConstraintLayout root throws
      // ClassCastException here.
      return new NewUserRewardDialogBinding((ConstraintLayout) rootView, btn, cancel, content1,
          content2, content3, content4, contentArea, ivBgScore, rpContent, switchDesc);
    }
    // For example, if rp_content is absent the message names
    // "com.telvolor.dailynews:id/rp_content".
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the name to the fixed prefix, giving for example "Missing required view with
    // ID: com.telvolor.dailynews:id/rp_content".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
