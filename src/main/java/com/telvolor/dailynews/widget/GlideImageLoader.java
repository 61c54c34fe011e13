package com.telvolor.dailynews.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.d_2;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.i_2;
import com.google.android.play.core.assetpacks.a1_2;
import com.luck.picture.lib.photoview.PhotoView;
import com.example.framework_login.R;

import imageloader.ImageLoader;

public final class GlideImageLoader implements ImageLoader {

    /**
     * INSTANCE is created the first time SingletonHolder is accessed.
     */
    public static final class SingletonHolder {
        public static final GlideImageLoader INSTANCE = new GlideImageLoader();
    }

    @Override
    public void loadThumbnail(Context context, String resId, ImageView view) {
        // Returns without loading anything when a1_2.u rejects the context.
        if (!a1_2.u(context)) {
            return;
        }

        // Thumbnails are requested at 200 x 200 px, whatever the size of the target view.
        d_2 builder = (d_2) Glide.c(context).b(context).l(resId).l(200, 200);
        builder = (d_2) builder.t(
                DownsampleStrategy.c,
                new i_2()
        );
        ((d_2) builder.m(R.drawable.legend_holder)).B(view);
    }

    // 原始尺寸
    @Override
    public void loadSized(Context context, String path, PhotoView view, int originWidth, int originHeight) {
        if (!a1_2.u(context)) {
            return;
        }

        // Requests the image at the width and height the caller passes in.
        d_2 builder = (d_2) Glide.c(context).b(context).l(path).l(originWidth, originHeight);
        builder.B(view);
    }
}
