/*
 * Binds the story search result layout, a ConstraintLayout root with a single TextView, through an
 * inflate-then-bind path. bind performs one lookup and either returns the binding or throws a
 * NullPointerException naming story_search_history.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.dailynews.R;

/** Public API for {@link FragmentStorySearchResultBinding}: view/resource bindings plus inflate and bind factories. */
public final class FragmentStorySearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView storySearchHistory;

  private FragmentStorySearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView storySearchHistory) {
    this.rootView = rootView;
    this.storySearchHistory = storySearchHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the layout root. The parent, if any, only shapes the layout
    // params until addView attaches the root below.
    View root = inflater.inflate(R.layout.fragment_story_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorySearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // With one lookup, a break can come only from story_search_history, so id always holds that ID
    // on the error path.
    missingId: {
      id = R.id.story_search_history;
      TextView storySearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (storySearchHistory == null) {
        break missingId;
      }

      return new FragmentStorySearchResultBinding((ConstraintLayout) rootView, storySearchHistory);
    }
    // getResourceName converts the numeric ID into package:type/entry text, so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
