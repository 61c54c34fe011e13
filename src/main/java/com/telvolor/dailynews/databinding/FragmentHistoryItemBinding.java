/*
 * Binds the history list item layout, a LinearLayout root with two TextViews, through an
 * inflate-then-bind path. bind looks up both TextViews by ID, in order. If one is absent it throws
 * a NullPointerException naming the first missing view instead of returning a partial binding.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.dailynews.R;

/** Public API for {@link FragmentHistoryItemBinding}: view/resource bindings plus inflate and bind factories. */
public final class FragmentHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mixItemText;

  @NonNull
  public final TextView mixItemTextProgress;

  /**
   * Reached only from bind, once both views are non-null.
   */
  private FragmentHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mixItemText, @NonNull TextView mixItemTextProgress) {
    this.rootView = rootView;
    this.mixItemText = mixItemText;
    this.mixItemTextProgress = mixItemTextProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root, and the parent, when given, only supplies
    // layout params. Attaching is done explicitly afterwards, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id tracks the lookup in progress. If mix_item_text exists but mix_item_text_progress does
    // not, the break leaves id at the progress view, and that is the ID the message reports.
    missingId: {
      id = R.id.mix_item_text;
      TextView mixItemText = ViewBindings.findChildViewById(rootView, id);
      if (mixItemText == null) {
        break missingId;
      }

      id = R.id.mix_item_text_progress;
      TextView mixItemTextProgress = ViewBindings.findChildViewById(rootView, id);
      if (mixItemTextProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new FragmentHistoryItemBinding((LinearLayout) rootView, mixItemText,
          mixItemTextProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
