/*
 * Turns an inflated item_novel_genre layout into an object whose fields point at its rounded image
 * and its tag text, so callers don't have to look those views up themselves. Both inflate
 * overloads build the view tree and pass it to bind, which checks each required child by ID and
 * throws if one is missing. bind can also be called on a view that was inflated elsewhere.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.common.widget.RoundAngleImageView;
import com.telvolor.dailynews.R;

public final class ItemNovelGenreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundAngleImageView rimg;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvTag;

  private ItemNovelGenreBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundAngleImageView rimg, @NonNull RelativeLayout rlRoot, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.rimg = rimg;
    this.rlRoot = rlRoot;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNovelGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNovelGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so a non-null parent only supplies layout
    // params. Attaching happens in the next step, so passing true for attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_novel_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNovelGenreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw with id still set
    // to the lookup that failed. For example, a missing tv_tag leaves id equal to R.id.tv_tag.
    missingId: {
      id = R.id.rimg;
      RoundAngleImageView rimg = ViewBindings.findChildViewById(rootView, id);
      if (rimg == null) {
        break missingId;
      }

      // The root view is reused here because findChildViewById searches only below the root. As a
      // result, rlRoot and getRoot() return the same object.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemNovelGenreBinding((RelativeLayout) rootView, rimg, rlRoot, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
