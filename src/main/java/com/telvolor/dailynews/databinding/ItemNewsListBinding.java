/*
 * Binds six views beneath a caller-supplied parent: the cbSelect checkbox, an image, author, date
 * and title texts, and a plain View vCircle. inflate places the layout's content directly into
 * parent and binds parent itself, so getRoot returns that container. bind can also be called on
 * any existing view tree that holds the six ids.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvolor.dailynews.R;

public final class ItemNewsListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Looked up first, so a tree without it reports the checkbox's id even if other views are also
   * missing.
   */
  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vCircle;

  private ItemNewsListBinding(@NonNull View rootView, @NonNull AppCompatCheckBox cbSelect,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatTextView tvAuthor,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvTitle,
      @NonNull View vCircle) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivImage = ivImage;
    this.tvAuthor = tvAuthor;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.vCircle = vCircle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks at runtime what @NonNull only declares; a null parent throws here with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the inflater attaches the new views to parent, so parent is what gets
    // bound.
    inflater.inflate(2131558803, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemNewsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131362452;
      AppCompatCheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // Apart from the cbSelect lookup before it, the five ids and their order match the lookups
      // in ItemNewsListBigImgBinding.bind.
      id = 2131362902;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_author;
      AppCompatTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = 2131363789;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.action_bar_subtitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      View vCircle = ViewBindings.findChildViewById(rootView, id);
      if (vCircle == null) {
        break missingId;
      }

      return new ItemNewsListBinding(rootView, cbSelect, ivImage, tvAuthor, tvDate, tvTitle,
          vCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
