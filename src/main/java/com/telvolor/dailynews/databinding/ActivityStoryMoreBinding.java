/*
 * Wraps the activity_story_more layout, a LinearLayout root holding a CommonActionBar and a
 * FrameLayout container. Callers either inflate the layout here or pass an already inflated root
 * to bind. bind looks up both children once and keeps them in final fields, so later code reaches
 * them without searching the tree again.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.dailynews.R;
import com.telvolor.dailynews.base.widget.CommonActionBar;

public final class ActivityStoryMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonActionBar commonBar;

    @NonNull
    public final FrameLayout flMoreContainer;

    private ActivityStoryMoreBinding(@NonNull LinearLayout rootView,
            @NonNull CommonActionBar commonBar, @NonNull FrameLayout flMoreContainer) {
        this.rootView = rootView;
        this.commonBar = commonBar;
        this.flMoreContainer = flMoreContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStoryMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attaching off, so the root gets no layout params from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStoryMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here lets a non-null parent supply layout params while attaching is left
        // to the flag below; attachToParent set with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_story_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStoryMoreBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the first
        // missing view; with common_bar present and fl_more_container absent, the message names
        // fl_more_container.
        missingId: {
            id = R.id.common_bar;
            CommonActionBar commonBar = (CommonActionBar) ViewBindings.findChildViewById(rootView, id);
            if (commonBar == null) {
                break missingId;
            }

            id = R.id.fl_more_container;
            FrameLayout flMoreContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flMoreContainer == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityStoryMoreBinding((LinearLayout) rootView, commonBar, flMoreContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
