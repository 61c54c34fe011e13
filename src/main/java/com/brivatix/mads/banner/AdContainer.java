package com.brivatix.mads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * FrameLayout that hosts the rendered banner; getAdView returns it after a load.
 */
public class AdContainer extends FrameLayout {
    /**
     * Owner of a {@link BannerLoader}, set through {@link BannerLoader#setAdHolder(AdHolder)}.
     */
    public interface AdHolder {
    }

    public AdContainer(@NonNull Context context) {
        super(context);
    }
}
