/*
 * Wraps the activity_story_search layout, whose LinearLayout root must contain a FrameLayout with
 * id search_fragment. inflate builds the view tree and hands it to bind, which finds that child
 * once and keeps it in a final field.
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

public final class ActivityStorySearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout searchFragment;

    private ActivityStorySearchBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout searchFragment) {
        this.rootView = rootView;
        this.searchFragment = searchFragment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStorySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent, so nothing is attached and no
        // container layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStorySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added only when attachToParent is set, so it is
        // attached at most once; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_story_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStorySearchBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // findChildViewById searches the root's descendants, so the id must sit on a view
            // inside the LinearLayout.
            id = R.id.search_fragment;
            FrameLayout searchFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchFragment == null) {
                break missingId;
            }

            return new ActivityStorySearchBinding((LinearLayout) rootView, searchFragment);
        }
        // Reached only after a break; id still holds search_fragment's id, which becomes its full
        // resource name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
