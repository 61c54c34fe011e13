/*
 * Gives typed access to the views of the activity_main layout, so callers need no lookups of their
 * own. An instance comes from inflate, which builds the layout and passes its root to bind, or
 * from bind called on a tree that is already inflated. bind resolves seven child views by resource
 * ID and returns only when all of them exist; otherwise it throws. So every public field of a
 * returned instance is non-null. Each field is final and is set once in the private constructor,
 * which only bind calls.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.telvolor.common.ad.StartAdView;
import com.telvolor.common.widget.easynavigation.view.EasyNavigationBar;
import com.telvolor.dailynews.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView bottomAnim;

  @NonNull
  public final EasyNavigationBar bottomNavigationbar;

  @NonNull
  public final FrameLayout clHome;

  @NonNull
  public final StartAdView flashadview;

  @NonNull
  public final LinearLayout llScoreAnim;

  @NonNull
  public final LottieAnimationView topAnim;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView bottomAnim, @NonNull EasyNavigationBar bottomNavigationbar,
      @NonNull FrameLayout clHome, @NonNull StartAdView flashadview,
      @NonNull LinearLayout llScoreAnim, @NonNull LottieAnimationView topAnim,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomAnim = bottomAnim;
    this.bottomNavigationbar = bottomNavigationbar;
    this.clHome = clHome;
    this.flashadview = flashadview;
    this.llScoreAnim = llScoreAnim;
    this.topAnim = topAnim;
    this.viewPager = viewPager;
  }

  /**
   * Returns the ConstraintLayout that bind received. Its type is narrower than the View that
   * ViewBinding declares, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere. The caller must place it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attaching is always declined, so the inflater can still build
    // layout params for the root from the parent. Attaching happens below only on request. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource ID.
    int id;
    missingId: {
      // Lookups run in this fixed order. For example, if bottom_anim is found but
      // bottom_navigationbar is not, the break leaves id at R.id.bottom_navigationbar and no later
      // view is searched.
      id = R.id.bottom_anim;
      LottieAnimationView bottomAnim = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnim == null) {
        break missingId;
      }

      id = R.id.bottom_navigationbar;
      EasyNavigationBar bottomNavigationbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationbar == null) {
        break missingId;
      }

      id = R.id.cl_home;
      FrameLayout clHome = ViewBindings.findChildViewById(rootView, id);
      if (clHome == null) {
        break missingId;
      }

      id = R.id.flashadview;
      StartAdView flashadview = ViewBindings.findChildViewById(rootView, id);
      if (flashadview == null) {
        break missingId;
      }

      id = R.id.ll_score_anim;
      LinearLayout llScoreAnim = ViewBindings.findChildViewById(rootView, id);
      if (llScoreAnim == null) {
        break missingId;
      }

      id = R.id.top_anim;
      LottieAnimationView topAnim = ViewBindings.findChildViewById(rootView, id);
      if (topAnim == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomAnim, bottomNavigationbar,
          clHome, flashadview, llScoreAnim, topAnim, viewPager);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, such as one ending in
    // id/bottom_navigationbar, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
