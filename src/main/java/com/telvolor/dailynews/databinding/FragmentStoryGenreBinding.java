/*
 * Binds the story genre layout, a ConstraintLayout root holding a FrameLayout and a RecyclerView,
 * into an object whose fields never change after construction. inflate parses the layout,
 * optionally adds it to a parent, and passes the root to bind. bind resolves both children by ID
 * and throws a NullPointerException naming the first one that is absent.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.dailynews.R;

/** Public API for {@link FragmentStoryGenreBinding}: view/resource bindings plus inflate and bind factories. */
public final class FragmentStoryGenreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flgenrelist;

  @NonNull
  public final RecyclerView recyclerviewGenre;

  /**
   * Reached only from bind, with both views already found.
   */
  private FragmentStoryGenreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flgenrelist, @NonNull RecyclerView recyclerviewGenre) {
    this.rootView = rootView;
    this.flgenrelist = flgenrelist;
    this.recyclerviewGenre = recyclerviewGenre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root, not the parent. Attaching happens next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_story_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryGenreBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // flgenrelist is checked before recyclerview_genre; whichever lookup fails first leaves its ID
    // in id for the message.
    missingId: {
      id = R.id.flgenrelist;
      FrameLayout flgenrelist = ViewBindings.findChildViewById(rootView, id);
      if (flgenrelist == null) {
        break missingId;
      }

      id = R.id.recyclerview_genre;
      // A view with this ID that is not a RecyclerView throws ClassCastException here instead of
      // reaching the null check.
      RecyclerView recyclerviewGenre = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewGenre == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentStoryGenreBinding((ConstraintLayout) rootView, flgenrelist,
          recyclerviewGenre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
