/*
 * Holds typed references to the views of the fragment_tab_news layout: a FrameLayout root with a
 * progress bar, a text view and a RecyclerView. A caller either inflates the layout, which then
 * runs bind on the new root, or calls bind on a root it already has. bind looks up each child by
 * id and returns a holder, or throws naming the first id it could not find. The fields are final
 * and set once in the private constructor, so a holder always points at the views inside one root.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.dailynews.R;

public final class FragmentTabNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar fragmentTabProgressBar;

  @NonNull
  public final TextView fragmentTabTextView;

  @NonNull
  public final RecyclerView newsTabRecycle;

  private FragmentTabNewsBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar fragmentTabProgressBar, @NonNull TextView fragmentTabTextView,
      @NonNull RecyclerView newsTabRecycle) {
    this.rootView = rootView;
    this.fragmentTabProgressBar = fragmentTabProgressBar;
    this.fragmentTabTextView = fragmentTabTextView;
    this.newsTabRecycle = newsTabRecycle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that parent. Passing
    // false keeps the return value the inflated root itself rather than the parent, so attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_tab_news, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument inflate passes null with
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabNewsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching. A null result breaks out of the block with id still
    // naming that view, so the lookups after it never run.
    missingId: {
      id = R.id.fragment_tab_progressBar;
      ProgressBar fragmentTabProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTabProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_tab_textView;
      TextView fragmentTabTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTabTextView == null) {
        break missingId;
      }

      id = R.id.news_tab_recycle;
      RecyclerView newsTabRecycle = ViewBindings.findChildViewById(rootView, id);
      if (newsTabRecycle == null) {
        break missingId;
      }

      // The cast needs rootView to be a FrameLayout; any other root type throws ClassCastException
      // here.
      return new FragmentTabNewsBinding((FrameLayout) rootView, fragmentTabProgressBar,
          fragmentTabTextView, newsTabRecycle);
    }
    // Reached only through a break. For example, if the progress bar is found but
    // fragment_tab_textView is not, id holds R.id.fragment_tab_textView, and the message ends in
    // that entry name after the package and type prefix. Only the first missing view is ever
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
