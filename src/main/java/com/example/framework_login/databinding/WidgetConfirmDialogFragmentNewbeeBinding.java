/*
 * Binds the widget_confirm_dialog_fragment_newbee layout: a LinearLayout root holding two ViewStub
 * placeholders and two views typed only as View. Both inflate overloads end in bind. bind requires
 * all four children to exist when it runs and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.example.framework_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.framework_login.R;

public final class WidgetConfirmDialogFragmentNewbeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the stub itself, not what it inflates. ViewStub.inflate returns the new view and takes
   * the stub out of its parent, so the inflated content is not reachable through this field.
   */
  @NonNull
  public final ViewStub checkboxViewStub;

  /**
   * Typed as View, so the lookup accepts any view class carrying msg_view; titleText works the
   * same way.
   */
  @NonNull
  public final View msgView;

  @NonNull
  public final ViewStub richMsgViewStub;

  @NonNull
  public final View titleText;

  private WidgetConfirmDialogFragmentNewbeeBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub checkboxViewStub, @NonNull View msgView,
      @NonNull ViewStub richMsgViewStub, @NonNull View titleText) {
    this.rootView = rootView;
    this.checkboxViewStub = checkboxViewStub;
    this.msgView = msgView;
    this.richMsgViewStub = richMsgViewStub;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetConfirmDialogFragmentNewbeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetConfirmDialogFragmentNewbeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation, so a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.widget_confirm_dialog_fragment_newbee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetConfirmDialogFragmentNewbeeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.checkbox_view_stub;
      // The stubs must still be in the tree when bind runs. A stub already inflated is no longer a
      // child of the root and would not be found as a ViewStub.
      ViewStub checkboxViewStub = ViewBindings.findChildViewById(rootView, id);
      if (checkboxViewStub == null) {
        break missingId;
      }

      id = R.id.msg_view;
      View msgView = ViewBindings.findChildViewById(rootView, id);
      if (msgView == null) {
        break missingId;
      }

      id = R.id.rich_msg_view_stub;
      ViewStub richMsgViewStub = ViewBindings.findChildViewById(rootView, id);
      if (richMsgViewStub == null) {
        break missingId;
      }

      id = R.id.title_text;
      View titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // pass.
      return new WidgetConfirmDialogFragmentNewbeeBinding((LinearLayout) rootView, checkboxViewStub,
          msgView, richMsgViewStub, titleText);
    }
    // For example, if checkbox_view_stub and msg_view are found but rich_msg_view_stub is not, id
    // holds that stub's id and title_text is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
