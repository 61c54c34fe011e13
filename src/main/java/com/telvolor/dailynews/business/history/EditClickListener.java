/*
 * Switches the history action bar into edit mode when its right icon is tapped. It sets mode 1,
 * shows the close icon and hides the edit icon, then has the activity's fragment show checkboxes,
 * reveals the bottom delete bar and titles the bar with the selected count.
 */
package com.telvolor.dailynews.business.history;

import android.view.View;
import com.telvolor.dailynews.R;

public final class EditClickListener implements View.OnClickListener {

    public final HistoryActionBar actionBar;

    public EditClickListener(HistoryActionBar actionBar) {
        this.actionBar = actionBar;
    }


    @Override
    public final void onClick(View view) {
        actionBar.mode = 1;
        actionBar.getIvLeft().setImageResource(R.drawable.history_close);
        actionBar.getIvRight().setVisibility(View.GONE);
        // Every activity access goes through the listener cast, so until the activity registers
        // its ActionBarListener only the icons change.
        if (actionBar.clickListener != null) {
            ((HistoryActivity.ActionBarListener) actionBar.clickListener).activity.historyFragment.setEdit();
            ((HistoryActivity.ActionBarListener) actionBar.clickListener).activity.layoutBottom.setVisibility(View.VISIBLE);
            ((HistoryActivity.ActionBarListener) actionBar.clickListener).activity.viewBottom.setVisibility(View.VISIBLE);
            ((HistoryActivity.ActionBarListener) actionBar.clickListener).activity.actionbar.setTitle(
                    String.format(((HistoryActivity.ActionBarListener) actionBar.clickListener).activity.temp,
                            ((HistoryActivity.ActionBarListener) actionBar.clickListener).activity.historyFragment.getSelectItems()));
        }
    }
}
