/*
 * Binds the item_search_result_genre layout, a genre section in search results, to typed fields.
 * The fields are three text views, a RecyclerView for nested items and two plain views. inflate
 * builds the tree and passes it to bind. bind requires all six children, checks them in a fixed
 * order, and throws a NullPointerException naming the first missing ID.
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

public final class ItemSearchResultGenreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and emptyHeight are typed as plain View, so a view of any class with the matching
   * ID passes the lookup without a cast failure.
   */
  @NonNull
  public final View emptyDivider;

  @NonNull
  public final View emptyHeight;

  @NonNull
  public final RecyclerView rlSearchGenre;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvGenreMore;

  @NonNull
  public final TextView tvGenreName;

  private ItemSearchResultGenreBinding(@NonNull ConstraintLayout rootView,
      @NonNull View emptyDivider, @NonNull View emptyHeight,
      @NonNull RecyclerView rlSearchGenre, @NonNull TextView tvGenre,
      @NonNull TextView tvGenreMore, @NonNull TextView tvGenreName) {
    this.rootView = rootView;
    this.emptyDivider = emptyDivider;
    this.emptyHeight = emptyHeight;
    this.rlSearchGenre = rlSearchGenre;
    this.tvGenre = tvGenre;
    this.tvGenreMore = tvGenreMore;
    this.tvGenreName = tvGenreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets the parent give layout params only. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_search_result_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultGenreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the order empty_divider, empty_height, rl_search_genre, tv_genre,
    // tv_genre_more, tv_genre_name. For example, if tv_genre and tv_genre_name are both absent,
    // the message names tv_genre.
    missingId: {
      id = R.id.empty_divider;
      View emptyDivider = ViewBindings.findChildViewById(rootView, id);
      if (emptyDivider == null) {
        break missingId;
      }

      id = R.id.empty_height;
      View emptyHeight = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeight == null) {
        break missingId;
      }

      id = R.id.rl_search_genre;
      // bind only finds this RecyclerView and sets nothing on it. Giving it an adapter or other
      // setup is left to the code that uses the binding.
      RecyclerView rlSearchGenre = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchGenre == null) {
        break missingId;
      }

      id = R.id.tv_genre;
      TextView tvGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvGenre == null) {
        break missingId;
      }

      id = R.id.tv_genre_more;
      TextView tvGenreMore = ViewBindings.findChildViewById(rootView, id);
      if (tvGenreMore == null) {
        break missingId;
      }

      id = R.id.tv_genre_name;
      TextView tvGenreName = ViewBindings.findChildViewById(rootView, id);
      if (tvGenreName == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeeded. The root must be a
      // ConstraintLayout, or the cast throws.
      return new ItemSearchResultGenreBinding((ConstraintLayout) rootView, emptyDivider,
          emptyHeight, rlSearchGenre, tvGenre, tvGenreMore, tvGenreName);
    }
    // Resolves the ID that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
