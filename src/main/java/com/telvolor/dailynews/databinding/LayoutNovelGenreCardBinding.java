/*
 * Wraps the layout_novel_genre_card layout, a ConstraintLayout root holding a RecyclerView and
 * three TextViews, and gives callers typed references to those views. Callers either inflate a new
 * copy with one of the inflate overloads or wrap an existing view with bind. Both paths end in
 * bind, which looks up every child by id before the private constructor stores them.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.dailynews.R;

public final class LayoutNovelGenreCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvGenreMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopRetryBtn;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each field holds a
   * non-null view for the life of the binding.
   */
  private LayoutNovelGenreCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvGenreMore, @NonNull TextView tvTitle,
      @NonNull TextView tvTopRetryBtn) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.tvGenreMore = tvGenreMore;
    this.tvTitle = tvTitle;
    this.tvTopRetryBtn = tvTopRetryBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNovelGenreCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNovelGenreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view yet. The add then happens by hand when attachToParent is true, and
    // parent must be non-null in that case or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_novel_genre_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNovelGenreCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in a fixed order, so if both tv_title and tv_top_retry_btn are absent the
    // exception names tv_title.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_genre_more;
      TextView tvGenreMore = ViewBindings.findChildViewById(rootView, id);
      if (tvGenreMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_retry_btn;
      TextView tvTopRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRetryBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new LayoutNovelGenreCardBinding((ConstraintLayout) rootView, recyclerview,
          tvGenreMore, tvTitle, tvTopRetryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
