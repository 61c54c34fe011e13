/*
 * Binds the item_search_result_genre_story layout, whose root is a ConstraintLayout, to a rounded
 * cover image and a name text. The inflate overloads build the tree and pass it to bind. bind
 * looks up both children and throws a NullPointerException naming whichever is missing first.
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

public final class ItemSearchResultGenreStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundAngleImageView ivStoryCover;

  @NonNull
  public final TextView tvName;

  private ItemSearchResultGenreStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundAngleImageView ivStoryCover, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivStoryCover = ivStoryCover;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultGenreStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultGenreStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at inflation. Attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_result_genre_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultGenreStoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // iv_story_cover is checked before tv_name, so it is reported if both are absent.
    missingId: {
      id = R.id.iv_story_cover;
      RoundAngleImageView ivStoryCover = ViewBindings.findChildViewById(rootView, id);
      if (ivStoryCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemSearchResultGenreStoryBinding((ConstraintLayout) rootView, ivStoryCover,
          tvName);
    }
    // Turns the int ID still held by id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
