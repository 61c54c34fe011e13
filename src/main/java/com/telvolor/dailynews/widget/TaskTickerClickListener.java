/*
 * Handles a ticker click only after TaskTicker reports the countdown done. It then notifies the
 * state listener, if one is set, and hides the tip view while keeping its space.
 */
package com.telvolor.dailynews.widget;

import android.view.View;

public final class TaskTickerClickListener implements View.OnClickListener {

    public final TaskTicker ticker;

    public TaskTickerClickListener(TaskTicker ticker) {
        this.ticker = ticker;
    }

    @Override
    public void onClick(View v) {
        if (TaskTicker.isCountdownDone()) {
			if (ticker.stateListener != null) {
				ticker.stateListener.onStateChanged();
			}
			ticker.tipView.setVisibility(View.INVISIBLE);
        }
    }
}
