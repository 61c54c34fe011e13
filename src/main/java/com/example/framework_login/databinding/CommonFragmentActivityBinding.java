/*
 * Wraps a layout whose root FrameLayout is itself the content container. bind does no child
 * lookup, so rootView and contentFragment always refer to the same object. The only checks are a
 * null test and the FrameLayout cast.
 */
package com.example.framework_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.framework_login.R;

public final class CommonFragmentActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFragment;

  private CommonFragmentActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFragment) {
    this.rootView = rootView;
    this.contentFragment = contentFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_fragment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentActivityBinding bind(@NonNull View rootView) {
    // An explicit null root is rejected with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so the only way this can fail is a ClassCastException when
    // the root is not a FrameLayout.
    FrameLayout contentFragment = (FrameLayout) rootView;

    return new CommonFragmentActivityBinding((FrameLayout) rootView, contentFragment);
  }
}
