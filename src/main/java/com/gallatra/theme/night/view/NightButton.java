/*
 * Button that takes a night-mode text colour, background tint and alpha from its XML attributes
 * and applies them when attached to a window. All three constructors lead into init, which asks an
 * IThemeContext whether night styling is allowed and, if so, reads the three values. applyTheme
 * then checks the shared NightModeManager and pushes only the values that were set.
 */
package com.gallatra.theme.night.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.gallatra.widget.R;

import themelib.night.INightView;
import themelib.night.IThemeContext;
import themelib.night.NightModeManager;

public class NightButton extends AppCompatButton implements INightView {

    /**
     * Starts true, so a context that is not an IThemeContext leaves night styling enabled.
     */
    private boolean mNightModeAllowed = true;

    private float mNightAlpha;
    private ColorStateList mNightTextColor;
    private ColorStateList mNightColorTint;

    public NightButton(Context context) {
        super(context);
        // init ignores defStyleAttr; attributes are resolved from attrs alone.
        init(context, null, -1);
    }

    public NightButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public NightButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NightButton);
        if (a != null) {
            mNightTextColor = a.getColorStateList(R.styleable.NightButton_night_btn_text_color);
            mNightColorTint = a.getColorStateList(R.styleable.NightButton_night_btn_bg_color_tint);
            // A missing alpha attribute yields -1, which applyTheme reads as unset.
            mNightAlpha = a.getFloat(R.styleable.NightButton_night_btn_alpha, -1F);

            a.recycle();
        }

    }

    @Override
    public void applyTheme(boolean recreate) {
        //未开启夜间模式，直接return
        if (!NightModeManager.Holder.INSTANCE.isNightMode()) {
            return;
        }

        // Nothing here restores day colours, so values set during night mode stay after it is
        // turned off.
        if (mNightTextColor != null) {
            setTextColor(mNightTextColor);
        }

        if (mNightColorTint != null) {
            setBackgroundTintList(mNightColorTint);

        }
        // For example night_btn_alpha 0.5 makes the button half transparent; when absent, the -1
        // value only triggers a redraw.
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
            // Applying on attach styles a button added while night mode is already on; applyTheme
            // does not read recreate.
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
