/*
 * Holds a typed reference to the single required child, countryCodeSearchBtn, of a FrameLayout
 * search layout. Inflation and binding share one path through bind. bind looks the child up by id
 * and throws a NullPointerException carrying its resource name if it cannot be found.
 */
package com.example.framework_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.framework_login.R;

public final class AccountCountryLocationSearchViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View countryCodeSearchBtn;

  private AccountCountryLocationSearchViewBinding(@NonNull FrameLayout rootView,
      @NonNull View countryCodeSearchBtn) {
    this.rootView = rootView;
    this.countryCodeSearchBtn = countryCodeSearchBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountCountryLocationSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountCountryLocationSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the FrameLayout root that bind expects.
    // Parent is used only for layout params, and attachment happens by hand below.
    View root = inflater.inflate(R.layout.account_country_location_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountCountryLocationSearchViewBinding bind(@NonNull View rootView) {
    // With only one required child, the check throws directly instead of breaking out of a labeled
    // block. The search covers the root's descendants only.
    int id = R.id.country_code_search_btn;
    View countryCodeSearchBtn = ViewBindings.findChildViewById(rootView, id);
    if (countryCodeSearchBtn == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // countryCodeSearchBtn is typed as plain View, so any view class with this id is accepted. The
    // root must be a FrameLayout.
    return new AccountCountryLocationSearchViewBinding((FrameLayout) rootView, countryCodeSearchBtn);
  }
}
