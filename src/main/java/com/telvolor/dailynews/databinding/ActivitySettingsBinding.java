/*
 * Gives typed access to the views of activity_settings: a CommonActionBar, two LinearLayouts, two
 * TextViews and an EditText under a LinearLayout root. inflate delegates to bind. bind returns a
 * complete instance only when each of the six IDs resolves to a view below the root. Otherwise
 * bind throws at the first missing ID. The fields are final and public, so callers read them
 * directly.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.dailynews.R;
import com.telvolor.dailynews.base.widget.CommonActionBar;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonActionBar commonBar;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llUrl;

  @NonNull
  public final TextView navigation;

  @NonNull
  public final TextView openUrl;

  @NonNull
  public final EditText url;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonActionBar commonBar, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llUrl, @NonNull TextView navigation, @NonNull TextView openUrl,
      @NonNull EditText url) {
    this.rootView = rootView;
    this.commonBar = commonBar;
    this.llContainer = llContainer;
    this.llUrl = llUrl;
    this.navigation = navigation;
    this.openUrl = openUrl;
    this.url = url;
  }

  /**
   * Returns the LinearLayout root kept by bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params. The caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent only shapes the root's layout
    // params, and the explicit addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource ID.
    int id;
    missingId: {
      // Lookups stop at the first missing ID. For example, if commonBar, ll_container and ll_url
      // resolve but navigation does not, id holds R.id.navigation and open_url and url are
      // skipped.
      id = R.id.commonBar;
      CommonActionBar commonBar = ViewBindings.findChildViewById(rootView, id);
      if (commonBar == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_url;
      LinearLayout llUrl = ViewBindings.findChildViewById(rootView, id);
      if (llUrl == null) {
        break missingId;
      }

      id = R.id.navigation;
      TextView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.open_url;
      TextView openUrl = ViewBindings.findChildViewById(rootView, id);
      if (openUrl == null) {
        break missingId;
      }

      id = R.id.url;
      // The url field receives whatever view has this ID, typed as EditText. Only absence is
      // checked here.
      EditText url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      // All six children are non-null at this point. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, commonBar, llContainer, llUrl,
          navigation, openUrl, url);
    }
    // Produces the readable name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
