/*
 * Native ad view for the comment list that keeps the DspBannerView behaviour and only supplies
 * view_native_ad_coments as the layout to inflate.
 */
package com.telvolor.dailynews.business.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.splash.DspBannerView;
import com.telvolor.dailynews.R;

public class AdComentListItemView extends DspBannerView {
    public AdComentListItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_native_ad_coments;
    }
}
