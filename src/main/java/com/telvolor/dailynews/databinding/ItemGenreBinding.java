/*
 * Gives typed access to the genre item's views: an inner ConstraintLayout used as the item
 * background and a name TextView, plus the root itself. The inflate overloads build the item
 * layout and pass its root to bind, which looks both children up by id and either returns a
 * complete binding or throws.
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
import com.telvolor.dailynews.R;

public final class ItemGenreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root, so it is a separate view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout relativelayoutBgItem;

  @NonNull
  public final TextView textviewName;

  private ItemGenreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout relativelayoutBgItem, @NonNull TextView textviewName) {
    this.rootView = rootView;
    this.relativelayoutBgItem = relativelayoutBgItem;
    this.textviewName = textviewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Background is looked up before name. If both are absent, only the background's id appears in
    // the error, because the block exits at the first miss.
    missingId: {
      id = R.id.relativelayout_bg_item;
      ConstraintLayout relativelayoutBgItem = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutBgItem == null) {
        break missingId;
      }

      id = R.id.textview_name;
      TextView textviewName = ViewBindings.findChildViewById(rootView, id);
      if (textviewName == null) {
        break missingId;
      }

      return new ItemGenreBinding((ConstraintLayout) rootView, relativelayoutBgItem, textviewName);
    }
    // getResourceName turns the int into its package:type/entry form, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
