/*
 * Binds the item_bookshelf_story layout, a ConstraintLayout holding a RoundAngleImageView, a
 * delete-select image and two text views. inflate builds the layout and delegates to bind. bind
 * resolves the four children by id in order and either returns the holder or throws on the first
 * one missing. The holder's fields are final, so each instance stays tied to the views of one
 * inflated item.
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

import com.telvolor.common.widget.RoundAngleImageView;
import com.telvolor.dailynews.R;

public final class ItemBookshelfStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundAngleImageView. If the iv_bookshelf view is another class, bind throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final RoundAngleImageView ivBookshelf;

  @NonNull
  public final ImageView ivDeleteSelect;

  @NonNull
  public final TextView tvBookshelfProcess;

  @NonNull
  public final TextView tvBookshelfTitle;

  private ItemBookshelfStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundAngleImageView ivBookshelf, @NonNull ImageView ivDeleteSelect,
      @NonNull TextView tvBookshelfProcess, @NonNull TextView tvBookshelfTitle) {
    this.rootView = rootView;
    this.ivBookshelf = ivBookshelf;
    this.ivDeleteSelect = ivDeleteSelect;
    this.tvBookshelfProcess = tvBookshelfProcess;
    this.tvBookshelfTitle = tvBookshelfTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the inflater returns the item root, which
    // bind expects.
    View root = inflater.inflate(R.layout.item_bookshelf_story, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfStoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // This lookup runs first, so if iv_bookshelf is absent, it is the id reported, whatever else
      // is missing.
      id = R.id.iv_bookshelf;
      RoundAngleImageView ivBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (ivBookshelf == null) {
        break missingId;
      }

      id = R.id.iv_delete_select;
      ImageView ivDeleteSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteSelect == null) {
        break missingId;
      }

      id = R.id.tv_bookshelf_process;
      TextView tvBookshelfProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvBookshelfProcess == null) {
        break missingId;
      }

      id = R.id.tv_bookshelf_title;
      TextView tvBookshelfTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookshelfTitle == null) {
        break missingId;
      }

      // The cast requires the item root to be a ConstraintLayout.
      return new ItemBookshelfStoryBinding((ConstraintLayout) rootView, ivBookshelf, ivDeleteSelect,
          tvBookshelfProcess, tvBookshelfTitle);
    }
    // For example, with only tv_bookshelf_title absent, the first three lookups pass, id is left
    // at R.id.tv_bookshelf_title, and that resource's full name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
