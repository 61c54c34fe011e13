/*
 * Holds typed references to the two text views, code and title, of a single RelativeLayout row
 * layout. A caller either inflates that layout through one of the inflate overloads or hands an
 * already inflated view to bind. Both routes end in bind, which finds each child by id and throws
 * as soon as one cannot be found.
 */
package com.example.framework_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.framework_login.R;

public final class AccountCountryCodeViewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView title;

  private AccountCountryCodeViewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView code, @NonNull TextView title) {
    this.rootView = rootView;
    this.code = code;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountCountryCodeViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountCountryCodeViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root instead of parent,
    // and bind receives the RelativeLayout. Parent is still passed so the root gets layout params
    // built for that parent.
    View root = inflater.inflate(R.layout.account_country_code_view_item, parent, false);
    if (attachToParent) {
      // Attachment is done here by hand, so parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountCountryCodeViewItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first child that was not found.
    int id;
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AccountCountryCodeViewItemBinding((RelativeLayout) rootView, code, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of that id, for example the name behind
    // R.id.title when code was found but title was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
