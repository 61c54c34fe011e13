/*
 * Constraint layout that, when its context allows night mode, reads a night background tint and
 * alpha from XML attributes and applies them on attach whenever the shared NightModeManager
 * reports night mode. Unlike the button, styling stays off unless the context is an IThemeContext
 * that allows it.
 */
package com.gallatra.theme.night.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gallatra.widget.R;

import themelib.night.INightView;
import themelib.night.IThemeContext;
import themelib.night.NightModeManager;

/**
 * 描述:夜间模式常用控件之ConstraintLayout
 **/

public class NightConstraintLayout extends ConstraintLayout implements INightView {

    /**
     * Starts false, so plain contexts get no night styling.
     */
    private boolean mNightModeAllowed = false;

    private float mNightAlpha;
    private ColorStateList mNightColorTint;

    public NightConstraintLayout(Context context) {
        // Chains to the two-argument constructor with null attributes.
        this(context, null);
    }

    public NightConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        // The chained constructor has already run init, so on this path init runs twice and reads
        // the attributes again.
        init(context, attrs, -1);
    }

    public NightConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        if (context instanceof IThemeContext) {//上下文实现了IThemeContext时，由其决定是否允许夜间模式
            mNightModeAllowed = ((IThemeContext) context).isNightModeAllow();
        }

        if (!mNightModeAllowed) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NightConstraintLayout);
        if (a != null) {

            mNightColorTint = a.getColorStateList(R.styleable.NightConstraintLayout_night_bg_color_tint);
            // An absent alpha is stored as -1 so applyTheme skips setAlpha.
            mNightAlpha = a.getFloat(R.styleable.NightConstraintLayout_night_alpha, -1F);

            a.recycle();
        }
    }

    @Override
    public void applyTheme(boolean recreate) {
        //未开启夜间模式，直接return
        if (!NightModeManager.Holder.INSTANCE.isNightMode()) {
            return;
        }
        if (mNightColorTint != null) {
            setBackgroundTintList(mNightColorTint);
        }
        // For example night_alpha 0.8 sets alpha 0.8; otherwise the layout is only invalidated so
        // it redraws.
        if (mNightAlpha >= 0)
            setAlpha(mNightAlpha);
        else
            invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mNightModeAllowed) {
            NightModeManager.Holder.INSTANCE.getClass();
            // Runs on each attach, so a re-added layout picks up its night values again.
            applyTheme(true);

        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mNightModeAllowed) {
            NightModeManager.Holder.INSTANCE.getClass();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        NightModeManager.Holder.INSTANCE.isNightMode();
    }


}
