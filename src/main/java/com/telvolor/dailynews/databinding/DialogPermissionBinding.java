/*
 * Wraps the permission dialog layout, a ConstraintLayout root with four TextViews, in a binding
 * object whose fields are fixed at construction. Both inflate overloads parse the layout and pass
 * its root to bind. bind looks up each child by ID and either builds the binding or throws, naming
 * the first ID it could not find. Callers can inflate fresh views or bind a root that is already
 * inflated, and both paths end in the same checks.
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

/** Public API for {@link DialogPermissionBinding}: view/resource bindings plus inflate and bind factories. */
public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelSet;

  @NonNull
  public final TextView goSetting;

  @NonNull
  public final TextView setMsgFirst;

  @NonNull
  public final TextView setMsgSecond;

  /**
   * Private, so instances come only from bind, and only after every view has been found non-null.
   */
  private DialogPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelSet,
      @NonNull TextView goSetting, @NonNull TextView setMsgFirst,
      @NonNull TextView setMsgSecond) {
    this.rootView = rootView;
    this.cancelSet = cancelSet;
    this.goSetting = goSetting;
    this.setMsgFirst = setMsgFirst;
    this.setMsgSecond = setMsgSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater.inflate returns the parent when it attaches, so false is passed to get the
    // layout's own root back, which bind needs. The parent still supplies layout params, and
    // attaching is done in the step below.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object wraps the same root that the parent
    // now holds.
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id at the first
    // missing view. Checks run in field order, so if cancel_set and go_setting are both absent,
    // only cancel_set is reported.
    missingId: {
      id = R.id.cancel_set;
      TextView cancelSet = ViewBindings.findChildViewById(rootView, id);
      if (cancelSet == null) {
        break missingId;
      }

      id = R.id.go_setting;
      TextView goSetting = ViewBindings.findChildViewById(rootView, id);
      if (goSetting == null) {
        break missingId;
      }

      id = R.id.set_msg_first;
      TextView setMsgFirst = ViewBindings.findChildViewById(rootView, id);
      if (setMsgFirst == null) {
        break missingId;
      }

      id = R.id.set_msg_second;
      TextView setMsgSecond = ViewBindings.findChildViewById(rootView, id);
      if (setMsgSecond == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new DialogPermissionBinding((ConstraintLayout) rootView, cancelSet, goSetting,
          setMsgFirst, setMsgSecond);
    }
    // getResourceName turns the numeric ID into readable package:type/entry text for the message,
    // for example ending in id/set_msg_second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
