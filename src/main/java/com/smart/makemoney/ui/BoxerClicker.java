/*
 * Holds the MakeMoneyView and Context that the boxer view gets as its clicker; LotteryTaskCallback
 * reads both fields to open the coins-twice dialog.
 */
package com.smart.makemoney.ui;

import android.content.Context;

import app.task.BoxerCallback;

public final class BoxerClicker implements BoxerCallback {
    public final Context context;
    public final MakeMoneyView makeMoneyView;

    public BoxerClicker(final MakeMoneyView makeMoneyView, final Context context) {
        this.makeMoneyView = makeMoneyView;
        this.context = context;
    }
}
