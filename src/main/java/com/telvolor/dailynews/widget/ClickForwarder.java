/*
 * Click listener that, on each click, passes its stored view, not the clicked one, to whatever
 * listener the DailyTaskWindow holds at that moment.
 */
package com.telvolor.dailynews.widget;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    public final DailyTaskWindow window;

    public final View view;

    public ClickForwarder(DailyTaskWindow window, View view) {
        this.window = window;
        this.view = view;
    }

    @Override
    public final void onClick(View anchor) {
        View.OnClickListener outer = window.clickListener;
        if (outer != null) {
            outer.onClick(view);
        }
    }
}
