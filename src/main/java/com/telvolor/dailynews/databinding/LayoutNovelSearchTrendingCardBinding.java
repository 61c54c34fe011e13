/*
 * Gives typed access to the trending list and its title in layout_novel_search_trending_card,
 * whose root is a ConstraintLayout. inflate creates the layout and hands it to bind. bind finds
 * both children by id and throws a NullPointerException naming the first one that is absent.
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

public final class LayoutNovelSearchTrendingCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewTrending;

  @NonNull
  public final TextView tvTrendingTitle;

  /**
   * Reached only from bind once both views have been found, so neither field is ever null.
   */
  private LayoutNovelSearchTrendingCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewTrending, @NonNull TextView tvTrendingTitle) {
    this.rootView = rootView;
    this.recyclerviewTrending = recyclerviewTrending;
    this.tvTrendingTitle = tvTrendingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNovelSearchTrendingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to add the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNovelSearchTrendingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; the add below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_novel_search_trending_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNovelSearchTrendingCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // recyclerview_trending is checked before tv_trending_title, so a root lacking both reports
    // recyclerview_trending.
    missingId: {
      id = R.id.recyclerview_trending;
      RecyclerView recyclerviewTrending = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTrending == null) {
        break missingId;
      }

      id = R.id.tv_trending_title;
      TextView tvTrendingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendingTitle == null) {
        break missingId;
      }

      // A rootView that is not a ConstraintLayout fails this cast with ClassCastException.
      return new LayoutNovelSearchTrendingCardBinding((ConstraintLayout) rootView,
          recyclerviewTrending, tvTrendingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
