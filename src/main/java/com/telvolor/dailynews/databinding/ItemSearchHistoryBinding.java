/*
 * Binds the item_search_history layout, whose root is a FrameLayout, to a delete image, an inner
 * FrameLayout and a label text. The inflate overloads build the tree and hand it to bind. bind
 * checks the three children in order and throws a NullPointerException naming the first missing
 * ID. One of those IDs is taken from a different package's R class.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.dailynews.R;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgSearchDelete;

  @NonNull
  public final FrameLayout searchBar;

  @NonNull
  public final TextView tvSearchLabel;

  private ItemSearchHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgSearchDelete, @NonNull FrameLayout searchBar,
      @NonNull TextView tvSearchLabel) {
    this.rootView = rootView;
    this.imgSearchDelete = imgSearchDelete;
    this.searchBar = searchBar;
    this.tvSearchLabel = tvSearchLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so a parent can still provide layout params. addView below
    // runs only for attachToParent and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is img_search_delete, search_bar, then tv_search_label. The first missing one ends
    // the block and is the one reported.
    missingId: {
      id = R.id.img_search_delete;
      ImageView imgSearchDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchDelete == null) {
        break missingId;
      }

      // This ID is read from com.brivatix.R rather than this package's R. The lookup matches only a
      // view carrying that resource's ID.
      id = com.brivatix.R.id.search_bar;
      FrameLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tv_search_label;
      TextView tvSearchLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. searchBar is a different FrameLayout,
      // found below the root.
      return new ItemSearchHistoryBinding((FrameLayout) rootView, imgSearchDelete, searchBar,
          tvSearchLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
