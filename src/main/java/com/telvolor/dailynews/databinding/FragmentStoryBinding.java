/*
 * Binds the story fragment layout: a LinearLayout root with three TextViews and a FrameLayout
 * container, plus llRoot, which is the root itself. inflate parses the layout and hands the root
 * to bind. bind resolves the four children by ID in field order and casts the root for llRoot. It
 * throws a NullPointerException naming the first child it cannot find.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.dailynews.R;

/** Public API for {@link FragmentStoryBinding}: view/resource bindings plus inflate and bind factories. */
public final class FragmentStoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bt1;

  @NonNull
  public final TextView bt2;

  @NonNull
  public final TextView bt3;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Same object as getRoot(), not a separate child view.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * Only bind constructs instances, after all four lookups succeed.
   */
  private FragmentStoryBinding(@NonNull LinearLayout rootView, @NonNull TextView bt1,
      @NonNull TextView bt2, @NonNull TextView bt3, @NonNull FrameLayout flContainer,
      @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.flContainer = flContainer;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind requires. The parent
    // only provides layout params, and addView below needs it to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Checks run in the order bt1, bt2, bt3, fl_container. If bt2 and fl_container are both
    // missing, id stops at bt2 and only that ID is reported.
    missingId: {
      id = R.id.bt1;
      TextView bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt2;
      TextView bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt3;
      TextView bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, since the ID search covers only the
      // root's descendants; a root of another type throws ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new FragmentStoryBinding((LinearLayout) rootView, bt1, bt2, bt3, flContainer, llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
