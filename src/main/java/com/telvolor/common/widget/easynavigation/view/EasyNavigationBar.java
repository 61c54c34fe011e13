/*
 * Builds a horizontal bar of equal-width text tabs, one for each title passed to setTabs, and
 * shows which tab is selected by its colour and selected state. A tap first goes to the listener,
 * if one is set. Only when the listener is missing or returns false does the bar select the tapped
 * tab itself, so a listener that returns true takes over selection. selectedPosition lives on
 * across calls to setTabs, so rebuilding the tabs keeps the earlier selection.
 */
package com.telvolor.common.widget.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bottom tab bar of the main screen: one text tab per title; the selected tab is drawn in
 * the accent colour and a tap is handed to the listener with the tab's position.
 */
public class EasyNavigationBar extends LinearLayout {

    public interface OnTabClickListener {
        boolean onTabClickEvent(View view, int position);
    }

    private static final int SELECTED_COLOR = Color.parseColor("#E53935");
    private static final int NORMAL_COLOR = Color.parseColor("#666666");

    private OnTabClickListener onTabClickListener;
    private int selectedPosition;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
    }

    public void setTabs(String... titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(view -> {
                // Returning true from the listener consumes the tap, and the highlight does not
                // move unless the caller then calls selectTab.
                if (onTabClickListener == null || !onTabClickListener.onTabClickEvent(view, position)) {
                    selectTab(position);
                }
            });
            // A width of 0 with a weight of 1 splits the bar evenly between the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        selectTab(selectedPosition);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }

    /**
     * The position is not checked against the number of tabs. A position outside that range leaves
     * every tab in the normal colour, but it is still stored for the next call to setTabs.
     */
    public void selectTab(int position) {
        selectedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }
}
