/*
 * Gives typed access to the activity_splash layout: an ImageView, a ConstraintLayout and two
 * TextViews inside a RelativeLayout root. inflate builds the layout and passes its root to bind.
 * bind finds the four views by ID in order, throws at the first one absent, and otherwise returns
 * an instance with all fields set.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.dailynews.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout sloganLayout;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvMainAdSkip;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout sloganLayout, @NonNull TextView tvAppName,
      @NonNull TextView tvMainAdSkip) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.sloganLayout = sloganLayout;
    this.tvAppName = tvAppName;
    this.tvMainAdSkip = tvMainAdSkip;
  }

  /**
   * Returns the RelativeLayout root captured when bind succeeded.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation. No parent is involved, so the caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, provides layout params only. Adding to it happens below on request
    // and fails if the parent is null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource ID.
    int id;
    missingId: {
      // Order matters for error reporting. If iv_logo is present and sloganLayout is missing, the
      // exception names sloganLayout, and tv_app_name and tv_main_ad_skip are not looked up.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.sloganLayout;
      ConstraintLayout sloganLayout = ViewBindings.findChildViewById(rootView, id);
      if (sloganLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_main_ad_skip;
      TextView tvMainAdSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvMainAdSkip == null) {
        break missingId;
      }

      // Reached with four non-null views. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivitySplashBinding((RelativeLayout) rootView, ivLogo, sloganLayout, tvAppName,
          tvMainAdSkip);
    }
    // Resolves the missing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
