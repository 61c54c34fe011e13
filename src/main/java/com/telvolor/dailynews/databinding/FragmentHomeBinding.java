/*
 * Binds the home fragment layout, a LinearLayout root holding a ScrollIndicatorView and a
 * SolveConflictLayout from the shared widget package. Inflation and binding follow one path:
 * inflate parses the layout and optionally adds it to a parent. bind then resolves both children
 * by ID and either builds the immutable binding or throws on the first one that is absent.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.common.widget.tabview.ScrollIndicatorView;
import com.telvolor.common.widget.tabview.SolveConflictLayout;
import com.telvolor.dailynews.R;

/** Public API for {@link FragmentHomeBinding}: view/resource bindings plus inflate and bind factories. */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollIndicatorView fragmentHomeIndicator;

  @NonNull
  public final SolveConflictLayout solveConflictLayout;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollIndicatorView fragmentHomeIndicator,
      @NonNull SolveConflictLayout solveConflictLayout) {
    this.rootView = rootView;
    this.fragmentHomeIndicator = fragmentHomeIndicator;
    this.solveConflictLayout = solveConflictLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater.inflate returns the parent when it attaches, so false is passed to get the
    // layout's own root, which bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The indicator is checked before the conflict layout, so when both are absent only
    // fragment_home_indicator is named in the exception.
    missingId: {
      id = R.id.fragment_home_indicator;
      // The view's type comes from the variable, so an element with this ID but another class
      // throws ClassCastException rather than returning null.
      ScrollIndicatorView fragmentHomeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeIndicator == null) {
        break missingId;
      }

      id = R.id.solve_conflict_layout;
      SolveConflictLayout solveConflictLayout = ViewBindings.findChildViewById(rootView, id);
      if (solveConflictLayout == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, fragmentHomeIndicator,
          solveConflictLayout);
    }
    // Reached only by a break, with id holding the ID that was not found, rendered as
    // package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
