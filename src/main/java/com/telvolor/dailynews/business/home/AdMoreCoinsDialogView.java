/*
 * Native ad view for the more-coins dialog. The container is full width with wrapping height, the
 * ad's layout params are as wide as the screen, and there is a1_2.G0(24f) padding on the left and
 * right and a1_2.G0(8f) extra at the bottom. setAdUi adds nothing to the base class binding.
 */
package com.telvolor.dailynews.business.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.splash.DspBannerView;
import com.anythink.nativead.api.NativeAd;
import com.google.android.play.core.assetpacks.a1_2;
import com.telvolor.dailynews.R;

public class AdMoreCoinsDialogView extends DspBannerView {
    public AdMoreCoinsDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        a1_2.G0(10.0f);
    }

    @Override
    public final int getContainerWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final int getContainerHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final int getAdPaddingLeft() {
        return a1_2.G0(24f);
    }

    @Override
    public final int getAdPaddingTop() {
        // Top padding is the literal 0, while the other paddings go through a1_2.G0.
        return 0;
    }

    @Override
    public final int getExtraBottomPadding() {
        return a1_2.G0(8f);
    }

    @Override
    public final int getAdPaddingRight() {
        return a1_2.G0(24f);
    }

    @Override
    public ViewGroup.LayoutParams getAdLayoutParams() {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                getResources().getDisplayMetrics().widthPixels,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        return layoutParams;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_more_coins_native_ad;
    }

    @Override
    public void setAdUi(@NonNull NativeAd nativeAd) {
        super.setAdUi(nativeAd);
    }
}
