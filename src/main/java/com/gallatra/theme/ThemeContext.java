/*
 * Theme-wrapping context whose getResources is sealed as final and only defers to the superclass.
 */
package com.gallatra.theme;

import android.content.res.Resources;
import android.view.ContextThemeWrapper;

public class ThemeContext extends ContextThemeWrapper {

    @Override
    public final Resources getResources() {
        return super.getResources();
    }
}
