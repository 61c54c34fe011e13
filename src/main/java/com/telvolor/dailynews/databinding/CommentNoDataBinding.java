package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivatix.R;

/**
 * Binding for comment_no_data. The root field is the layout's top LinearLayout itself, the same
 * object getRoot returns.
 */
public final class CommentNoDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageContent;

    @NonNull
    public final TextView retryBtn;

    @NonNull
    public final LinearLayout root;

    private CommentNoDataBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageContent, @NonNull TextView retryBtn,
            @NonNull LinearLayout root) {
        this.rootView = rootView;
        this.imageContent = imageContent;
        this.retryBtn = retryBtn;
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentNoDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is named with its full package because the short R in this file is com.brivatix.R.
        View root = inflater.inflate(com.telvolor.dailynews.R.layout.comment_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentNoDataBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = com.telvolor.dailynews.R.id.image_content;
            ImageView imageContent = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageContent == null) {
                break missingId;
            }

            // This id is read from com.brivatix.R, while the layout and image id come from the app's R.
            // Renaming it in the app's resources does not change this lookup.
            id = R.id.retry_btn;
            TextView retryBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (retryBtn == null) {
                break missingId;
            }

            // root needs no lookup and can never be missing. Only imageContent or retryBtn can
            // trigger the exception.
            LinearLayout root = (LinearLayout) rootView;

            // Throws ClassCastException if the layout's top element is not a LinearLayout.
            return new CommentNoDataBinding((LinearLayout) rootView, imageContent, retryBtn,
                    root);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
