/*
 * Binds the item_chapter layout, a ConstraintLayout with a lock image and a chapter title text
 * view. inflate builds the layout and hands its root to bind. bind finds the two children by id,
 * the lock image first, and throws naming whichever lookup fails first.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.dailynews.R;

public final class ItemChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStoryLock;

  @NonNull
  public final TextView tvChapterTitle;

  private ItemChapterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStoryLock,
      @NonNull TextView tvChapterTitle) {
    this.rootView = rootView;
    this.ivStoryLock = ivStoryLock;
    this.tvChapterTitle = tvChapterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params without attaching it, so the root
    // itself is returned and bound.
    View root = inflater.inflate(R.layout.item_chapter, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The lock image is checked first, so a layout lacking both views reports iv_story_lock.
      id = R.id.iv_story_lock;
      ImageView ivStoryLock = ViewBindings.findChildViewById(rootView, id);
      if (ivStoryLock == null) {
        break missingId;
      }

      id = R.id.tv_chapter_title;
      TextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      // Reached only when both views are found. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemChapterBinding((ConstraintLayout) rootView, ivStoryLock, tvChapterTitle);
    }
    // For example, if iv_story_lock is found but tv_chapter_title is not, id holds
    // R.id.tv_chapter_title, and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
