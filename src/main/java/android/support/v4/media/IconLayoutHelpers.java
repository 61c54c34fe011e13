/*
 * Forwards to platform APIs to get the UserManager, start a StaticLayout builder, tint an Icon and
 * create one from a resource.
 */
package android.support.v4.media;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.os.UserManager;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class IconLayoutHelpers {
    public static Object getUserManagerService(Context context) {
        return context.getSystemService(UserManager.class);
    }

    public static StaticLayout.Builder obtainStaticLayoutBuilder(CharSequence charSequence, int i, TextPaint textPaint) {
        // Covers text from index 0 to i with a width of Integer.MAX_VALUE, so width never forces a
        // line break.
        return StaticLayout.Builder.obtain(charSequence, 0, i, textPaint, Integer.MAX_VALUE);
    }

    public static void setIconTintMode(Icon icon, PorterDuff.Mode mode) {
        icon.setTintMode(mode);
    }

    /**
     * Argument order differs from the platform call: str is the package name and i the resource
     * id.
     */
    public static Icon createIconFromResource(int i, String str) {
        return Icon.createWithResource(str, i);
    }
}
