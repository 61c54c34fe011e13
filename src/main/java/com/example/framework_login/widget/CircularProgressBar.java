/*
 * A ProgressBar that both constructors switch to indeterminate mode, so it spins without a
 * progress value.
 */
package com.example.framework_login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The round spinner shown while a list loads. */
public class CircularProgressBar extends ProgressBar {
    public CircularProgressBar(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so it wins over any progress setting from the layout attributes.
        setIndeterminate(true);
    }
}
