package com.smart.makemoney.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * A tip for the gift box or the coin rain: the tip's text and an OK button, whose tap goes to the
 * clicker that is set.
 */
public class GuideView extends LinearLayout {
    public String tipText;
    public String okText;
    public TextView tipView;
    public TextView okView;

    public GuideView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(0xCC000000);
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        addView(tipView);
        okView = new TextView(context);
        okView.setTextColor(Color.WHITE);
        okView.setBackgroundColor(0xFFE02020);
        okView.setPadding(24, 8, 24, 8);
        addView(okView);
    }

    public void setClicker(OnClickListener clicker) {
        okView.setOnClickListener(clicker);
    }
}
