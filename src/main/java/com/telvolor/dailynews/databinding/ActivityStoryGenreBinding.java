/*
 * Gives typed access to activity_story_genre: a FrameLayout, a ConstraintLayout, an ImageView and
 * a TextView under a ConstraintLayout root. Both inflate overloads end in bind. bind resolves the
 * four IDs in sequence and throws NullPointerException at the first one not found, so an instance
 * always carries four non-null views.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.dailynews.R;

public final class ActivityStoryGenreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flgenre;

  @NonNull
  public final ConstraintLayout genreTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  private ActivityStoryGenreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flgenre, @NonNull ConstraintLayout genreTitle,
      @NonNull ImageView ivBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flgenre = flgenre;
    this.genreTitle = genreTitle;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoryGenreBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root with no parent and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but declining attachment gives the root layout params from that parent.
    // attachToParent true with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.activity_story_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryGenreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource ID.
    int id;
    missingId: {
      // The first null ends the search. For example, if flgenre resolves but genre_title does not,
      // the error names genre_title and iv_back and tv_title are never searched.
      id = R.id.flgenre;
      FrameLayout flgenre = ViewBindings.findChildViewById(rootView, id);
      if (flgenre == null) {
        break missingId;
      }

      id = R.id.genre_title;
      ConstraintLayout genreTitle = ViewBindings.findChildViewById(rootView, id);
      if (genreTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. A non-ConstraintLayout root throws
      // ClassCastException at this cast.
      return new ActivityStoryGenreBinding((ConstraintLayout) rootView, flgenre, genreTitle, ivBack,
          tvTitle);
    }
    // Gives the exception the missing view's resource name instead of its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
