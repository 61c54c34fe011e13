/*
 * Edit text that handles night mode in two directions. When its context allows night mode, init
 * reads text colour, background tint, compound-drawable tint and alpha from XML, and applyTheme
 * pushes them on attach while NightModeManager reports night mode. When the context forbids it and
 * night mode is already on, init instead passes the current default text colour through
 * ThemeColorUtils.revertColor once, at construction.
 */
package com.gallatra.theme.night.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.gallatra.widget.R;

import themelib.night.INightView;
import themelib.night.IThemeContext;
import themelib.night.NightModeManager;
import themelib.util.ThemeColorUtils;

/**
 * 描述:夜间模式常用控件之EditText
 **/

public class NightEditText extends AppCompatEditText implements INightView {

    private boolean mNightModeAllowed = true;

    /**
     * Preset to -1 so a view whose attributes were never read still counts as having no alpha.
     */
    private float mNightAlpha = -1F;
    private ColorStateList mNightTextColor;
    private ColorStateList mNightColorTint;
    private ColorStateList mNightDrawableTint;

    public NightEditText(Context context) {
        super(context);
        // defStyleAttr reaches init but is not used there.
        init(context, null, -1);
    }

    public NightEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public NightEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Three outcomes: allowed reads attributes, not allowed with night mode on
     * reverts the text colour, otherwise nothing happens.
     */
    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        if (context instanceof IThemeContext) {//上下文实现了IThemeContext时，由其决定是否允许夜间模式
            mNightModeAllowed = ((IThemeContext) context).isNightModeAllow();
        }

        // Attributes are read whenever night mode is allowed, so applyTheme finds them set even if
        // night mode is switched on later.
        if (mNightModeAllowed) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NightEditText);
            if (a != null) {
                mNightTextColor = a.getColorStateList(R.styleable.NightEditText_night_et_text_color);
                mNightColorTint = a.getColorStateList(R.styleable.NightEditText_night_et_bg_color_tint);
                mNightDrawableTint = a.getColorStateList(R.styleable.NightEditText_night_et_drawable_tint);
                // The -1 default marks an absent alpha for applyTheme.
                mNightAlpha = a.getFloat(R.styleable.NightEditText_night_et_alpha, -1F);

                a.recycle();
            }
            return;
        }
        //不允许夜间模式但夜间模式已开启时，设置回白天模式
        if (NightModeManager.Holder.INSTANCE.isNightMode()) {
            // This runs only at construction; a later switch into night mode does not call it
            // again.
            revertNightColor();
        }
    }

    /**
     * 还原白天模式
     */
    private void revertNightColor() {

        // Text colours may be stateful, but only the default colour is taken, so per-state colours
        // are replaced by one converted colour.
        ColorStateList colorStateList = getTextColors();
        if (colorStateList != null) {

            setTextColor(ThemeColorUtils.revertColor(colorStateList.getDefaultColor()));

            colorStateList.isStateful();
        }
    }

    @Override
    public void applyTheme(boolean recreate) {
        //未开启夜间模式，直接return
        if (!NightModeManager.Holder.INSTANCE.isNightMode()) {
            return;
        }
        if (mNightTextColor != null) {
            setTextColor(mNightTextColor);
        }

        if (mNightColorTint != null) {
            setBackgroundTintList(mNightColorTint);
        }
        // setCompoundDrawableTintList exists only from API 23, so older devices keep their
        // drawable colours.
        if (mNightDrawableTint != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setCompoundDrawableTintList(mNightDrawableTint);
        }
        // For example night_et_alpha 0.6 sets alpha 0.6; an absent value of -1 just redraws.
        if (mNightAlpha >= 0)
            setAlpha(mNightAlpha);
        else
            invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Forbidden views skip applyTheme here, so a colour set by revertNightColor is not
        // overwritten.
        if (mNightModeAllowed) {
            NightModeManager.Holder.INSTANCE.getClass();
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
