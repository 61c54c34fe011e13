/*
 * Supplies the picture library's ImageEngine using Glide. Grid and album-cover images load at 200
 * by 200 with a centre crop and placeholder, while full images load at a given size or Glide's
 * default size. Every load method returns early when a1_2.u(context) is false. Pause and resume
 * pass through to Glide's request manager for the context.
 */
package com.telvolor.dailynews.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.play.core.assetpacks.a1_2;
import com.luck.picture.lib.engine.ImageEngine;
import com.example.framework_login.R;

public final class GlideImageLoader implements ImageEngine {

    /**
     * The single instance is created when this holder class is first used, since nested classes
     * are initialised lazily.
     */
    public static final class SingletonHolder {
        public static final GlideImageLoader INSTANCE = new GlideImageLoader();
    }

    @Override
    public void loadGridImage(Context context, String resId, ImageView view) {
        if (!a1_2.u(context)) {
            return;
        }

        // override fixes the decoded size at 200 by 200 pixels before centreCrop fills the view.
        Glide.with(context).load(resId).override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.legend_holder)
                .into(view);
    }

    // 原始尺寸
    @Override
    public void loadImage(Context context, ImageView view, String path, int originWidth, int originHeight) {
        if (!a1_2.u(context)) {
            return;
        }

        // The image is decoded at the caller's originWidth by originHeight instead of at the
        // view's size.
        Glide.with(context).load(path).override(originWidth, originHeight).into(view);
    }

    @Override
    public void loadImage(Context context, String path, ImageView view) {
        if (!a1_2.u(context)) {
            return;
        }
        Glide.with(context).load(path).into(view);
    }

    @Override
    public void loadAlbumCover(Context context, String path, ImageView view) {
        // Album covers reuse the grid path, so they get the same 200 by 200 crop and placeholder.
        loadGridImage(context, path, view);
    }

    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
