/*
 * Binds the search_result_bar layout, a ConstraintLayout holding an editable search field, back,
 * clear, hint and search image views, and a search text view. Inflation follows a fixed sequence:
 * inflate without attaching, add to the parent if asked, then bind, which resolves six IDs in
 * declaration order. The first ID without a matching descendant ends binding with a
 * NullPointerException carrying its resource name, so callers receive either a fully populated
 * binding or none.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.dailynews.R;

public final class SearchResultBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearSearchText;

  /**
   * The only EditText here; bind assigns the et_Search lookup into this type, so a view of another
   * class under that ID fails with ClassCastException at the assignment instead of returning null.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHintBg;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvSearch;

  private SearchResultBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearSearchText, @NonNull EditText etSearch, @NonNull ImageView ivBack,
      @NonNull ImageView ivHintBg, @NonNull ImageView ivSearch, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.clearSearchText = clearSearchText;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivHintBg = ivHintBg;
    this.ivSearch = ivSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_result_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.clearSearchText;
      ImageView clearSearchText = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchText == null) {
        break missingId;
      }

      id = R.id.et_Search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_Back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Checked after et_Search and iv_Back; if both iv_Back and iv_HintBg are absent, for
      // example, the message names iv_Back only.
      id = R.id.iv_HintBg;
      ImageView ivHintBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHintBg == null) {
        break missingId;
      }

      id = R.id.iv_Search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tv_Search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new SearchResultBarBinding((ConstraintLayout) rootView, clearSearchText, etSearch,
          ivBack, ivHintBg, ivSearch, tvSearch);
    }
    // Runs only after a break, when id equals the ID whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
