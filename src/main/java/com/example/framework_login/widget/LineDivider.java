package com.example.framework_login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A thin divider line; its colour is the layout's background. */
public class LineDivider extends View {
    public LineDivider(Context context) {
        super(context);
    }

    public LineDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
