/*
 * Binds activity_story_list, whose LinearLayout root must hold a CommonActionBar with the ID
 * commonBar and a FrameLayout with the ID fmRoot. inflate creates the tree and calls bind. bind
 * returns both views or throws NullPointerException naming the first ID it could not find.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.dailynews.R;
import com.telvolor.dailynews.base.widget.CommonActionBar;

public final class ActivityStoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonActionBar commonBar;

  @NonNull
  public final FrameLayout fmRoot;

  private ActivityStoryListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonActionBar commonBar, @NonNull FrameLayout fmRoot) {
    this.rootView = rootView;
    this.commonBar = commonBar;
    this.fmRoot = fmRoot;
  }

  /**
   * Returns the LinearLayout root captured by bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. It is added only when requested, and that needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_story_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource ID.
    int id;
    missingId: {
      // commonBar is checked first. If both views are missing, the error names commonBar, and
      // fmRoot is reported only when commonBar exists.
      id = R.id.commonBar;
      CommonActionBar commonBar = ViewBindings.findChildViewById(rootView, id);
      if (commonBar == null) {
        break missingId;
      }

      id = R.id.fmRoot;
      FrameLayout fmRoot = ViewBindings.findChildViewById(rootView, id);
      if (fmRoot == null) {
        break missingId;
      }

      // Both children exist here. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityStoryListBinding((LinearLayout) rootView, commonBar, fmRoot);
    }
    // Converts the failing ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
