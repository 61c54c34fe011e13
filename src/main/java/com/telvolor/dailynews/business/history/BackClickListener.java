/*
 * Handles taps on the history action bar's left icon. In edit mode (1) it restores the back icon,
 * shows the edit icon again and asks the activity to reset to browse mode. In default mode (0) it
 * closes the activity.
 */
package com.telvolor.dailynews.business.history;

import android.view.View;
import com.telvolor.dailynews.R;

public final class BackClickListener implements View.OnClickListener {

    public final HistoryActionBar actionBar;

    public BackClickListener(HistoryActionBar actionBar) {
        this.actionBar = actionBar;
    }


    @Override
    public final void onClick(View view) {
        if (actionBar.mode == 1) {
            actionBar.mode = 0;
            actionBar.getIvLeft().setImageResource(R.drawable.history_back);
            actionBar.getIvRight().setVisibility(View.VISIBLE);
            // The cast expects the registered listener to be HistoryActivity.ActionBarListener,
            // and activity updates are skipped while none is registered.
            if (actionBar.clickListener != null) {
                ((HistoryActivity.ActionBarListener) actionBar.clickListener).activity.setCommonState();
            }
        } else if (actionBar.mode == 0) {
            if (actionBar.clickListener != null) {
                ((HistoryActivity.ActionBarListener) actionBar.clickListener).activity.finish();
            }
        }

    }
}
