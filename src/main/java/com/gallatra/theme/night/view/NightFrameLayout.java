/*
 * Frame layout that applies a night background tint and alpha, read from XML attributes in the
 * constructor, each time it is attached while the shared NightModeManager reports night mode.
 * Styling is considered only when the context is an IThemeContext that allows night mode.
 */
package com.gallatra.theme.night.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.gallatra.widget.R;

import themelib.night.INightView;
import themelib.night.IThemeContext;
import themelib.night.NightModeManager;

/**
 * 描述:夜间模式常用控件之FrameLayout
 **/

public class NightFrameLayout extends FrameLayout implements INightView {

    /**
     * Public and mutable, so other code can change these values before applyTheme reads them.
     */
    public boolean nightModeAllowed = false;

    public float nightAlpha;
    public ColorStateList nightColorTint;

    /**
     * The only constructor; building in code needs an attrs argument, which may be null.
     */
    public NightFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof IThemeContext) {
            nightModeAllowed = ((IThemeContext) context).isNightModeAllow();
        }

        if (!nightModeAllowed) {
            return;
        }
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.NightFrameLayout);
        if (attributes != null) {
            nightColorTint = attributes.getColorStateList(R.styleable.NightFrameLayout_night_bg_color_tint);
            nightAlpha = attributes.getFloat(R.styleable.NightFrameLayout_night_alpha, -1F);

            attributes.recycle();
        }
    }

    @Override
    public final void applyTheme(boolean recreate) {
        //未开启夜间模式，直接return
        if (!NightModeManager.Holder.INSTANCE.isNightMode()) {
            return;
        }
        if (nightColorTint != null) {
            setBackgroundTintList(nightColorTint);
        }
        // For example night_alpha 0.3 sets alpha 0.3; when absent, the -1 default only forces a
        // redraw.
        if (nightAlpha >= 0)
            setAlpha(nightAlpha);
        else
            invalidate();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (nightModeAllowed) {
            NightModeManager.Holder.INSTANCE.getClass();
            applyTheme(true);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (nightModeAllowed) {
            NightModeManager.Holder.INSTANCE.getClass();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        NightModeManager.Holder.INSTANCE.isNightMode();
    }


}
