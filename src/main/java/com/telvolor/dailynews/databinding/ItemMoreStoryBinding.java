/*
 * Gives typed access to the more-story item: the ivMoreStory image plus the tvStoryReadNo, summary
 * and title texts, under a ConstraintLayout root. The inflate overloads create the item layout and
 * hand its root to bind, which returns a binding only when all four children are found.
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

public final class ItemMoreStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its lookup uses iv_more_story, while the three text fields use the same id names as the genre
   * story item.
   */
  @NonNull
  public final RoundAngleImageView ivMoreStory;

  @NonNull
  public final TextView tvStoryReadNo;

  @NonNull
  public final TextView tvStorySummary;

  @NonNull
  public final TextView tvStoryTitle;

  private ItemMoreStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundAngleImageView ivMoreStory, @NonNull TextView tvStoryReadNo,
      @NonNull TextView tvStorySummary, @NonNull TextView tvStoryTitle) {
    this.rootView = rootView;
    this.ivMoreStory = ivMoreStory;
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
  public static ItemMoreStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params based on parent. The
    // attach, when requested, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_more_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreStoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Searched in the order iv_more_story, tv_story_read_no, tv_story_summary, tv_story_title. A
    // miss at tv_story_summary, for example, leaves id at that value and skips tv_story_title.
    missingId: {
      id = R.id.iv_more_story;
      RoundAngleImageView ivMoreStory = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreStory == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMoreStoryBinding((ConstraintLayout) rootView, ivMoreStory, tvStoryReadNo,
          tvStorySummary, tvStoryTitle);
    }
    // The message names the missing view by resource name, for example package:id/tv_story_title,
    // which is easier to match to the layout than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
