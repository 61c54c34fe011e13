/*
 * Image view that, on construction, shows a download icon chosen by the current operates-view
 * style. Styles A and B use the default download drawable, and C and D use the alternate one.
 */
package com.talnero.listplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.talnero.widget.R$drawable;

public class DownloadImageView
        extends ImageView {
    public DownloadImageView(Context paramContext, @Nullable AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet, 0);
        setImageResource(getDownloadResId());
    }

    @DrawableRes
    public int getDownloadResId() {
        int i = 0;
        switch (VideoOperatesViewHelper.getOperatesViewStyle()) {
            default:
                // Only reached for a style other than A to D. The -1 is replaced by the default
                // drawable below.
                i = -1;
                break;
            case A:
            case B:
                i = R$drawable.media_item_btn_download;
                break;
            case C:
            case D:
                i = R$drawable.media_item_btn_download_b;
                break;

        }
        // Any non-positive id falls back to the default drawable, so a real resource id is
        // returned.
        if (i <= 0) {
            i = R$drawable.media_item_btn_download;
        }
        return i;
    }
}
