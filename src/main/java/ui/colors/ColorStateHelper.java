/*
 * Builds color state lists for selection and ripple effects. buildStateList derives a selected and
 * a default color from a base list, each with doubled alpha via getStateColor. checkRippleColor
 * substitutes transparent for null and warns about a transparent default on some API levels.
 * isEnabledAndInteractive tests a drawable state set.
 */
package ui.colors;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.core.graphics.ColorUtils;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ColorStateHelper {
    @VisibleForTesting
    public static final String TAG = ColorStateHelper.class.getSimpleName();
    public static final int[] STATE_SELECTED = {android.R.attr.state_selected};
    public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
    public static final int[] STATE_SELECTED_PRESSED = {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] STATE_ENABLED_PRESSED = {android.R.attr.state_enabled, android.R.attr.state_pressed};

    @NonNull
    @SuppressWarnings("RedundantCast")
    public static ColorStateList buildStateList(@Nullable ColorStateList baseColor) {
        // Order matters because ColorStateList takes the first matching state set, so
        // STATE_SELECTED must come before the empty catch-all. The selected entry uses the
        // selected+pressed color, and the default entry uses the pressed color.
        return new ColorStateList(new int[][]{
                STATE_SELECTED,
                (int[]) StateSet.NOTHING
        }, new int[]{
                getStateColor(baseColor, STATE_SELECTED_PRESSED),
                getStateColor(baseColor, STATE_PRESSED)
        });
    }

    @ColorInt
    public static int getStateColor(@Nullable ColorStateList baseColor, int state[]) {
        @ColorInt final int color = baseColor != null
                ? baseColor.getColorForState(state, baseColor.getDefaultColor())
                : Color.TRANSPARENT;
        // Alpha is doubled and clamped: 64 becomes 128 and 144 becomes 255. A null base gives
        // transparent, which stays at alpha 0.
        final int alphaComponent = Math.min(Color.alpha(color) * 2, 255);
        return ColorUtils.setAlphaComponent(color, alphaComponent);
    }

    @NonNull
    public static ColorStateList checkRippleColor(@Nullable final ColorStateList baseColor) {
        // On API 22 to 27 the default color is used to finish ripple animations, so warn when it is
        // transparent while the enabled and pressed color is not.
        if (baseColor == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                && Color.alpha(baseColor.getDefaultColor()) == 0
                && Color.alpha(baseColor.getColorForState(STATE_ENABLED_PRESSED, 0)) != 0) {
            Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
        }
        return baseColor;
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public static boolean isEnabledAndInteractive(@NonNull final int[] stateSet) {
        // Returns true only when the set contains state_enabled and at least one of focused,
        // pressed or hovered; an empty array gives false.
        boolean enabled = false;
        boolean interactive = false;
        for (final int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                interactive = true;
            }
        }
        return enabled && interactive;
    }

}
