/*
 * Binds the uikit_base_title_bar layout, whose RelativeLayout root also serves as the actionBar
 * field. bind looks up six child views by id, takes the root itself for actionBar, and builds the
 * binding only when all six exist. Otherwise it throws a NullPointerException naming the first
 * absent id. Both inflate overloads go through bind, so the same checks apply whether the tree
 * comes from inflation or from a view already in place.
 */
package com.example.framework_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.framework_login.R;

public final class UikitBaseTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionBackBtn;

  /**
   * Same object as rootView: bind assigns the root here instead of searching, so getRoot() and
   * actionBar return one view.
   */
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final TextView actionBarSubTitle;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final LinearLayout actionBarView;

  /**
   * Typed as plain View, so any view class carrying bottom_line passes the lookup.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout leftMenuPannel;

  @NonNull
  public final LinearLayout rightMenuPannel;

  private UikitBaseTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actionBackBtn,
      @NonNull RelativeLayout actionBar, @NonNull TextView actionBarSubTitle,
      @NonNull TextView actionBarTitle, @NonNull LinearLayout actionBarView,
      @NonNull View bottomLine, @NonNull LinearLayout leftMenuPannel,
      @NonNull LinearLayout rightMenuPannel) {
    this.rootView = rootView;
    this.actionBackBtn = actionBackBtn;
    this.actionBar = actionBar;
    this.actionBarSubTitle = actionBarSubTitle;
    this.actionBarTitle = actionBarTitle;
    this.actionBarView = actionBarView;
    this.bottomLine = bottomLine;
    this.leftMenuPannel = leftMenuPannel;
    this.rightMenuPannel = rightMenuPannel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitBaseTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitBaseTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the binding's root is the title bar itself. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.uikit_base_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitBaseTitleBarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.action_back_btn;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // id.
      ImageView actionBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBackBtn == null) {
        break missingId;
      }

      // No search for action_bar: the root is taken directly by cast. The cast runs once
      // action_back_btn is found, so a root that is not a RelativeLayout throws ClassCastException
      // before the remaining ids are checked.
      RelativeLayout actionBar = (RelativeLayout) rootView;

      id = R.id.action_bar_sub_title;
      TextView actionBarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarSubTitle == null) {
        break missingId;
      }

      id = R.id.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.action_bar_view;
      LinearLayout actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.left_menu_pannel;
      LinearLayout leftMenuPannel = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuPannel == null) {
        break missingId;
      }

      id = R.id.right_menu_pannel;
      LinearLayout rightMenuPannel = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuPannel == null) {
        break missingId;
      }

      // This repeats the earlier cast on the same object, so it cannot fail once that cast has
      // passed.
      return new UikitBaseTitleBarBinding((RelativeLayout) rootView, actionBackBtn, actionBar,
          actionBarSubTitle, actionBarTitle, actionBarView, bottomLine, leftMenuPannel,
          rightMenuPannel);
    }
    // For example, if action_back_btn, action_bar_sub_title and action_bar_title are found but
    // action_bar_view is missing, the message names action_bar_view, and bottom_line and the menu
    // panels are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
