/*
 * Returns the regular typeface from a div typeface provider through a deprecated static helper
 * that may return null.
 */
package app.font;

import android.graphics.Typeface;

import androidx.annotation.Nullable;

import com.yandex.div.core.font.DivTypefaceProvider;

public final class TypefaceUtils {
    @Deprecated
    @Nullable
    public static Typeface getRegularTypeface(DivTypefaceProvider divTypefaceProvider) {
        return divTypefaceProvider.getRegular();
    }
}
