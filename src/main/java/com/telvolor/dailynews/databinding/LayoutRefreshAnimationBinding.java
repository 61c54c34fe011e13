/*
 * Wraps the refresh-animation layout so callers can reach its one Lottie animation view without
 * looking it up themselves. Both inflate overloads lead into bind, which finds that child by ID
 * and throws at once, naming the child's resource, if the layout lacks it.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telvolor.dailynews.R;

public final class LayoutRefreshAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found once in bind and held for the binding's lifetime.
   */
  @NonNull
  public final LottieAnimationView lottieImageview;

  private LayoutRefreshAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieImageview) {
    this.rootView = rootView;
    this.lottieImageview = lottieImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the
    // parent, while this method keeps control of attaching.
    View root = inflater.inflate(R.layout.layout_refresh_animation, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshAnimationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.lottie_imageview;
      LottieAnimationView lottieImageview = ViewBindings.findChildViewById(rootView, id);
      if (lottieImageview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutRefreshAnimationBinding((ConstraintLayout) rootView, lottieImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
