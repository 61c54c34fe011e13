/*
 * Gives typed access to the genre story item: a cover image, a tvStoryReadNo text, a summary and a
 * title. inflate builds the item layout and calls bind, which checks the four children in a fixed
 * order. bind builds the binding only when all four are present; otherwise it throws with the
 * first missing id.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.common.widget.RoundAngleImageView;
import com.telvolor.dailynews.R;

public final class ItemGenreStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the generic lookup result to this type, so a view of another class at
   * iv_story_cover makes bind throw ClassCastException instead of returning.
   */
  @NonNull
  public final RoundAngleImageView ivStoryCover;

  @NonNull
  public final TextView tvStoryReadNo;

  @NonNull
  public final TextView tvStorySummary;

  @NonNull
  public final TextView tvStoryTitle;

  private ItemGenreStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundAngleImageView ivStoryCover, @NonNull TextView tvStoryReadNo,
      @NonNull TextView tvStorySummary, @NonNull TextView tvStoryTitle) {
    this.rootView = rootView;
    this.ivStoryCover = ivStoryCover;
    this.tvStoryReadNo = tvStoryReadNo;
    this.tvStorySummary = tvStorySummary;
    this.tvStoryTitle = tvStoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenreStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenreStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflate time. Adding the view is left to the
    // attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_genre_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenreStoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // tv_story_read_no, tv_story_summary and tv_story_title are searched only under this root, so
    // the more-story layout, which reuses these ids, does not interfere.
    missingId: {
      id = R.id.iv_story_cover;
      RoundAngleImageView ivStoryCover = ViewBindings.findChildViewById(rootView, id);
      if (ivStoryCover == null) {
        break missingId;
      }

      id = R.id.tv_story_read_no;
      TextView tvStoryReadNo = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryReadNo == null) {
        break missingId;
      }

      id = R.id.tv_story_summary;
      TextView tvStorySummary = ViewBindings.findChildViewById(rootView, id);
      if (tvStorySummary == null) {
        break missingId;
      }

      id = R.id.tv_story_title;
      TextView tvStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemGenreStoryBinding((ConstraintLayout) rootView, ivStoryCover, tvStoryReadNo,
          tvStorySummary, tvStoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
