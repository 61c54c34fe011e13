/*
 * Wraps layout_novel_tab_top, whose whole content is a single TextView root. The binding therefore
 * holds only that view, and getRoot returns it typed as TextView.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvolor.dailynews.R;

public final class LayoutNovelTabTopBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutNovelTabTopBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNovelTabTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNovelTabTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added to parent by hand when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_novel_tab_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNovelTabTopBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the argument itself. A root that is not a
    // TextView fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutNovelTabTopBinding((TextView) rootView);
  }
}
