/*
 * Base for full-screen video screens: it owns a RelativeLayout root, places the subclass's content
 * view in it and passes the root to a ContentHost, which makes it the visible content. Subclasses
 * add their own views after calling show.
 */
package com.brivatix.mads.mraid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import san.log.Logger;
import san.checks.AdError;

public abstract class BaseVideoViewController {
    private final Context context;
    private final RelativeLayout rootLayout;
    @NonNull
    private final ContentHost contentHost;

    public BaseVideoViewController(final Context context, @NonNull final ContentHost contentHost) {
        AdError.checkNotNull(contentHost);
        this.context = context;
        this.contentHost = contentHost;
        rootLayout = new RelativeLayout(context);
    }

    public void show() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);

        // Index 0 keeps the content view beneath any view a subclass adds later; a second call to
        // show would fail, since the view already has a parent.
        rootLayout.addView(getContentView(), 0, lp);

        contentHost.onSetContentView(rootLayout);
    }

    public final void closeActivity() {
        ((MraidVideoPlayerActivity) contentHost).finish();
    }

    public final Context getContext() {
        return context;
    }

    public final ViewGroup getRootLayout() {
        return rootLayout;
    }

    private static void logVideoError() {
        Logger.log("Mraid.BaseVideoViewController", "Video cannot be played.");
    }

    public abstract View getContentView();

    @NonNull
    public final ContentHost getContentHost() {
        return contentHost;
    }

    // Implemented by the owner of the BaseVideoViewController so that the Base controller may update the content view.
    public interface ContentHost {
        void onSetContentView(View view);
    }

}
