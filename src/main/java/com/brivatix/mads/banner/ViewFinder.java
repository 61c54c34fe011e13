package com.brivatix.mads.banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

/**
 * Finds the view whose ViewTreeObserver VisibilityTracker listens to for pre-draw passes.
 */
public final class ViewFinder {

    /**
     * Returns the content view of the given activity context, or else the content view
     * (or root view) of the anchor's view tree.
     */
    @Nullable
    public static View findContentView(@Nullable Context context, @Nullable View anchor) {
        View contextContentView;
        View anchorResult = null;

        // Content view from the context
        if (!(context instanceof Activity)) {
            contextContentView = null;
        } else {
            Activity activity = (Activity) context;
            // Only an Activity context has a window to search; other contexts rely on the anchor's
            // tree.
            contextContentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        }

        // Content view from the anchor's view tree
        if (anchor != null) {
            ViewCompat.isAttachedToWindow(anchor);

            // For a detached anchor this is its topmost ancestor, so the search covers only that
            // subtree.
            View anchorRootView = anchor.getRootView();
            if (anchorRootView != null) {
                View anchorContentView = anchorRootView.findViewById(android.R.id.content);

                // Fall back to the root view when there is no content view
                anchorResult = (anchorContentView != null) ? anchorContentView : anchorRootView;
            }
        }

        // The context's content view takes precedence
        return contextContentView == null ? anchorResult : contextContentView;
    }
}
