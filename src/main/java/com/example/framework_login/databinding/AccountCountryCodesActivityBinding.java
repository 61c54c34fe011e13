/*
 * Holds typed references to the seven views of the country code screen layout: the list, the
 * search bar with its text field and cancel button, the index bar, the progress view and the
 * search cover. Inflation and binding both funnel into bind. bind checks the ids one after another
 * in a fixed order and stops at the first one it cannot find. The root must be a FrameLayout,
 * because bind casts it to that type.
 */
package com.example.framework_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.framework_login.R;
import com.example.framework_login.widget.CircularProgressBar;
import com.example.framework_login.widget.SimpleIndexBar;

public final class AccountCountryCodesActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView countryCodeList;

  @NonNull
  public final LinearLayout countryCodeSearchBar;

  @NonNull
  public final TextView countryCodeSearchCancelBtn;

  @NonNull
  public final EditText countryCodeSearchView;

  @NonNull
  public final SimpleIndexBar indexBar;

  @NonNull
  public final CircularProgressBar progress;

  @NonNull
  public final View searchCover;

  private AccountCountryCodesActivityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView countryCodeList, @NonNull LinearLayout countryCodeSearchBar,
      @NonNull TextView countryCodeSearchCancelBtn, @NonNull EditText countryCodeSearchView,
      @NonNull SimpleIndexBar indexBar, @NonNull CircularProgressBar progress,
      @NonNull View searchCover) {
    this.rootView = rootView;
    this.countryCodeList = countryCodeList;
    this.countryCodeSearchBar = countryCodeSearchBar;
    this.countryCodeSearchCancelBtn = countryCodeSearchCancelBtn;
    this.countryCodeSearchView = countryCodeSearchView;
    this.indexBar = indexBar;
    this.progress = progress;
    this.searchCover = searchCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountCountryCodesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountCountryCodesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root rather than parent,
    // which bind needs. Passing parent still lets the root take layout params from it.
    View root = inflater.inflate(R.layout.account_country_codes_activity, parent, false);
    if (attachToParent) {
      // Parent must be non-null here, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountCountryCodesActivityBinding bind(@NonNull View rootView) {
    // id is reassigned just before every lookup, so when control breaks out of the labeled block
    // it holds exactly the id that failed. Ids after that one are never checked.
    int id;
    missingId: {
      id = R.id.country_code_list;
      // findChildViewById looks through the root's children and their descendants, not the root
      // itself. A null result jumps straight past the constructor call.
      RecyclerView countryCodeList = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeList == null) {
        break missingId;
      }

      id = R.id.country_code_search_bar;
      LinearLayout countryCodeSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeSearchBar == null) {
        break missingId;
      }

      id = R.id.country_code_search_cancel_btn;
      TextView countryCodeSearchCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeSearchCancelBtn == null) {
        break missingId;
      }

      id = R.id.country_code_search_view;
      EditText countryCodeSearchView = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeSearchView == null) {
        break missingId;
      }

      id = R.id.index_bar;
      SimpleIndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.search_cover;
      // searchCover is typed as plain View, so any view class carrying this id passes the check.
      View searchCover = ViewBindings.findChildViewById(rootView, id);
      if (searchCover == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new AccountCountryCodesActivityBinding((FrameLayout) rootView, countryCodeList,
          countryCodeSearchBar, countryCodeSearchCancelBtn, countryCodeSearchView, indexBar,
          progress, searchCover);
    }
    // Example: if country_code_list is found but country_code_search_bar is not, id still equals
    // R.id.country_code_search_bar here. getResourceName then turns that integer into its full
    // package, type and entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
