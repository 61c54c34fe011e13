/*
 * Shows each change event's data as the ticker's title and, when it parses as an integer, also as
 * the progress value.
 */
package com.telvolor.dailynews.widget;

import listener.ChangedListener;

public final class TaskTickerListener implements ChangedListener {

    public final TaskTicker ticker;

    public TaskTickerListener(TaskTicker ticker) {
        this.ticker = ticker;
    }

    @Override
    public void onListenerChange(String event, Object data) {
        String stringData = (String) data;
        ticker.titleView.setText(stringData);
        // Text such as "abc" throws NumberFormatException, which is caught, so only the title
        // changes.
        try {
            ticker.progressView.setProgress(Integer.parseInt(stringData));
        } catch (Exception ignore) {
        }
    }
}
