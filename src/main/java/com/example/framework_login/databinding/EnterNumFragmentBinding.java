/*
 * Binds the enter_num_fragment layout to typed fields, so callers reach its seven child views
 * without doing their own lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind resolves every child by id, one after another, and gives the results to the private
 * constructor, so no binding ever exists with a field unset. If a child is missing, bind throws
 * instead of returning. The root must be a ConstraintLayout for the final cast to succeed.
 */
package com.example.framework_login.databinding;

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

import com.example.framework_login.R;
import com.example.framework_login.widget.BaseTitleBar;
import com.example.framework_login.widget.LineDivider;

public final class EnterNumFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final TextView countryCodeInput;

  @NonNull
  public final LineDivider line;

  @NonNull
  public final EditText phoneNumEdit;

  @NonNull
  public final TextView title;

  @NonNull
  public final BaseTitleBar titleBar;

  private EnterNumFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearBtn,
      @NonNull TextView continueBtn, @NonNull TextView countryCodeInput, @NonNull LineDivider line,
      @NonNull EditText phoneNumEdit, @NonNull TextView title, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.continueBtn = continueBtn;
    this.countryCodeInput = countryCodeInput;
    this.line = line;
    this.phoneNumEdit = phoneNumEdit;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterNumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout parameters
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterNumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches separately, so the returned binding wraps the
    // layout's own root rather than the parent. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.enter_num_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterNumFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.clear_btn;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id.
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      TextView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.country_code_input;
      TextView countryCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeInput == null) {
        break missingId;
      }

      id = R.id.line;
      LineDivider line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.phone_num_edit;
      EditText phoneNumEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumEdit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. A layout root of any other type throws
      // ClassCastException here, not the missing-view error.
      return new EnterNumFragmentBinding((ConstraintLayout) rootView, clearBtn, continueBtn,
          countryCodeInput, line, phoneNumEdit, title, titleBar);
    }
    // For example, if clear_btn and continue_btn are found but country_code_input is not, id still
    // holds R.id.country_code_input, and the message carries that resource's package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
