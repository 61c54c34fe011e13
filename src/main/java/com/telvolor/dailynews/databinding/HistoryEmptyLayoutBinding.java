/*
 * Binds the views of history_empty_layout, a LinearLayout holding an image and a retry text view.
 * inflate creates the layout and passes its root to bind, which finds the two children by id and
 * throws naming the first that is missing. The root needs no lookup, and it is exposed both
 * through getRoot and the public root field.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.dailynews.R;

public final class HistoryEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageContent;

  @NonNull
  public final TextView retryBtn;

  /**
   * The same object as rootView, so getRoot() and root return the same view.
   */
  @NonNull
  public final LinearLayout root;

  private HistoryEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageContent, @NonNull TextView retryBtn, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.imageContent = imageContent;
    this.retryBtn = retryBtn;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params and
    // returns the root itself; addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.history_empty_layout, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryEmptyLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // image_content is checked before retry_btn, so a layout lacking both reports image_content.
      id = R.id.image_content;
      ImageView imageContent = ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // The root is taken as given rather than searched for, so it can never be the missing view.
      // The cast does require a LinearLayout root.
      LinearLayout root = (LinearLayout) rootView;

      return new HistoryEmptyLayoutBinding((LinearLayout) rootView, imageContent, retryBtn, root);
    }
    // For example, if image_content is found but retry_btn is not, id still holds R.id.retry_btn,
    // and that is the name the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
