/*
 * Binds the item_search_asso_word layout to typed fields: an inner ConstraintLayout, two text
 * views and a search icon. Both inflate overloads build the tree and pass it to bind. bind
 * requires all four children and throws a NullPointerException naming the first ID it cannot find.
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

public final class ItemSearchAssoWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root is also a ConstraintLayout, but this field is a separate child because it is found
   * through a search below the root.
   */
  @NonNull
  public final ConstraintLayout chooseLayout;

  @NonNull
  public final TextView searchAssoGenre;

  @NonNull
  public final TextView searchAssoWord;

  @NonNull
  public final ImageView searchIcon;

  private ItemSearchAssoWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chooseLayout, @NonNull TextView searchAssoGenre,
      @NonNull TextView searchAssoWord, @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.chooseLayout = chooseLayout;
    this.searchAssoGenre = searchAssoGenre;
    this.searchAssoWord = searchAssoWord;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAssoWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAssoWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a parent give layout params. Attaching follows as a
    // separate step and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_asso_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAssoWordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The checks run in the order choose_layout, search_asso_genre, search_asso_word, search_icon.
    // A break on any of them leaves id holding that ID for the message below.
    missingId: {
      id = R.id.choose_layout;
      ConstraintLayout chooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseLayout == null) {
        break missingId;
      }

      id = R.id.search_asso_genre;
      TextView searchAssoGenre = ViewBindings.findChildViewById(rootView, id);
      if (searchAssoGenre == null) {
        break missingId;
      }

      id = R.id.search_asso_word;
      TextView searchAssoWord = ViewBindings.findChildViewById(rootView, id);
      if (searchAssoWord == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ItemSearchAssoWordBinding((ConstraintLayout) rootView, chooseLayout,
          searchAssoGenre, searchAssoWord, searchIcon);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
