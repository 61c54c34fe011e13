/*
 * Native banner view that inflates view_diversion_banner_native and overrides onRenderReset with
 * an empty final body, so the base class reset step does nothing here.
 */
package com.telvolor.dailynews.business.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.splash.DspBannerView;
import com.telvolor.dailynews.R;

public class DiversionBannerView extends DspBannerView {

    public Context context;

    public DiversionBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_diversion_banner_native;
    }

    @Override
    public final void onRenderReset() {

    }
}
