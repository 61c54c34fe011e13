/*
 * Binds the activity_history layout, whose root is a RelativeLayout, to typed references for a
 * custom action bar, a bottom bar with delete and select labels, a fragment container and two
 * plain views. bind resolves all seven children by id in declaration order, and the first absent
 * one aborts the bind with a NullPointerException naming it. The inflate overloads only build the
 * view tree and pass it to bind, so bind carries every check.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.dailynews.R;
import com.telvolor.dailynews.business.history.HistoryActionBar;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HistoryActionBar actionbar;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final FrameLayout historyFragment;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvSelect;

  @NonNull
  public final View view;

  private ActivityHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull HistoryActionBar actionbar, @NonNull LinearLayout bottomLayout,
      @NonNull View bottomView, @NonNull FrameLayout historyFragment,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvSelect, @NonNull View view) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.bottomLayout = bottomLayout;
    this.bottomView = bottomView;
    this.historyFragment = historyFragment;
    this.tvDelete = tvDelete;
    this.tvSelect = tvSelect;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes have nothing to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView, which requires a non-null parent
    // when it is true.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to the id being tried and breaks out, so the error after
    // the block always names the exact view that was not found.
    missingId: {
      id = R.id.actionbar;
      HistoryActionBar actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // No cast is needed for a plain View, but the lookup can still return null and abort the
      // bind.
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.history_fragment;
      FrameLayout historyFragment = ViewBindings.findChildViewById(rootView, id);
      if (historyFragment == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_select;
      AppCompatTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // Looks up the id literally named view; its order among the checks decides which id gets
      // reported when several are missing.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null views; the root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityHistoryBinding((RelativeLayout) rootView, actionbar, bottomLayout,
          bottomView, historyFragment, tvDelete, tvSelect, view);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
