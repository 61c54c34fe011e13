/*
 * Holds the views of item_channel_select, a ConstraintLayout with a FlowLayout tag group, a title
 * and cancel and submit text views. inflate creates the layout and passes its root to bind. bind
 * looks up the four children in a fixed order and throws naming the first id that finds nothing.
 * When all are found, bind returns a holder whose final fields keep those views for the caller.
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

import com.telvolor.common.widget.FlowLayout;
import com.telvolor.dailynews.R;

public final class ItemChannelSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FlowLayout. A tag_group view of another class fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final FlowLayout tagGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  private ItemChannelSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout tagGroup, @NonNull TextView title, @NonNull TextView tvCancel,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.tagGroup = tagGroup;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching sizes the root for that parent and keeps the
    // returned view the layout root.
    View root = inflater.inflate(R.layout.item_channel_select, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tag_group;
      FlowLayout tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      // If title is missing but tag_group was found, id now holds R.id.title, and the message
      // below names it.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast needs a ConstraintLayout root.
      return new ItemChannelSelectBinding((ConstraintLayout) rootView, tagGroup, title, tvCancel,
          tvSubmit);
    }
    // Reached only through a break out of the labeled block. getResourceName turns the stored id
    // into its full resource name, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
