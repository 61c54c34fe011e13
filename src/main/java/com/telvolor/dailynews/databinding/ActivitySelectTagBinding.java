/*
 * Gives typed access to the activity_select_tag layout: a ConstraintLayout root holding a
 * LinearLayout, a Button, a FlowLayout and three TextViews. inflate creates the tree and always
 * ends in bind. bind looks up each view by ID and either returns an instance whose six public
 * fields are all non-null or throws NullPointerException naming the first missing ID. Nothing in
 * the class changes after construction.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.common.widget.FlowLayout;
import com.telvolor.dailynews.R;

public final class ActivitySelectTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSelectThree;

  @NonNull
  public final Button sureTags;

  @NonNull
  public final FlowLayout tagGroup;

  @NonNull
  public final TextView tagSelectDec;

  @NonNull
  public final TextView tagSelectTitle;

  @NonNull
  public final TextView tvTagPageSkip;

  private ActivitySelectTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSelectThree, @NonNull Button sureTags, @NonNull FlowLayout tagGroup,
      @NonNull TextView tagSelectDec, @NonNull TextView tagSelectTitle,
      @NonNull TextView tvTagPageSkip) {
    this.rootView = rootView;
    this.llSelectThree = llSelectThree;
    this.sureTags = sureTags;
    this.tagGroup = tagGroup;
    this.tagSelectDec = tagSelectDec;
    this.tagSelectTitle = tagSelectTitle;
    this.tvTagPageSkip = tvTagPageSkip;
  }

  /**
   * Returns the root view held since bind, already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the inflated root has no parent and no parent-derived layout
    // params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The parent is used for layout params, and addView runs
    // only when asked, so a null parent with attachToParent true fails.
    View root = inflater.inflate(R.layout.activity_select_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTagBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource ID.
    int id;
    missingId: {
      // Views are checked one by one in the order of the constructor's arguments. A missing
      // ll_select_three stops the search at once, and the error names ll_select_three even if
      // other views are also absent.
      id = R.id.ll_select_three;
      LinearLayout llSelectThree = ViewBindings.findChildViewById(rootView, id);
      if (llSelectThree == null) {
        break missingId;
      }

      id = R.id.sureTags;
      Button sureTags = ViewBindings.findChildViewById(rootView, id);
      if (sureTags == null) {
        break missingId;
      }

      id = R.id.tag_group;
      // The FlowLayout type is taken from the declaration. The lookup returns whatever view
      // carries the tag_group ID, and only the null check guards this step.
      FlowLayout tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.tag_select_dec;
      TextView tagSelectDec = ViewBindings.findChildViewById(rootView, id);
      if (tagSelectDec == null) {
        break missingId;
      }

      id = R.id.tag_select_title;
      TextView tagSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagSelectTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag_page_skip;
      TextView tvTagPageSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvTagPageSkip == null) {
        break missingId;
      }

      // Built only after the sixth lookup succeeds. The root cast fails with ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new ActivitySelectTagBinding((ConstraintLayout) rootView, llSelectThree, sureTags,
          tagGroup, tagSelectDec, tagSelectTitle, tvTagPageSkip);
    }
    // Maps the failing ID to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
