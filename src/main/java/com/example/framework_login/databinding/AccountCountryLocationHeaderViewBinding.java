/*
 * Holds typed references to a LinearLayout header layout: a countryName text view and a nested
 * currentLocationView layout. A caller gets an instance either by inflating the layout or by
 * passing an existing root to bind. bind resolves both children by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.example.framework_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.framework_login.R;

public final class AccountCountryLocationHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final LinearLayout currentLocationView;

  private AccountCountryLocationHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countryName, @NonNull LinearLayout currentLocationView) {
    this.rootView = rootView;
    this.countryName = countryName;
    this.currentLocationView = currentLocationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountCountryLocationHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountCountryLocationHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the header root itself, while parent only
    // supplies layout params. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.account_country_location_header_view, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountCountryLocationHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // countryName is checked first. If it is absent, currentLocationView is never looked up, and
    // id keeps the countryName id for the error.
    missingId: {
      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.currentLocationView;
      LinearLayout currentLocationView = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Both children are already known to be
      // non-null at this point.
      return new AccountCountryLocationHeaderViewBinding((LinearLayout) rootView, countryName, currentLocationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
