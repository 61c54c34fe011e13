/*
 * Handles taps inside the rain dialog by requesting task 25 through MakeMoneyMgr with login;
 * RainTaskCallback holds this listener and later reads its view and context.
 */
package com.smart.makemoney.ui;

import android.content.Context;
import android.view.View;

import app.makemoney.MakeMoneyMgr;

public final class RainClickListener implements View.OnClickListener {
    public final Context context;
    public final MakeMoneyView makeMoneyView;

    public RainClickListener(final MakeMoneyView makeMoneyView, final Context context1) {
        this.makeMoneyView = makeMoneyView;
        this.context = context1;
    }

    @Override
    public void onClick(final View view) {
        MakeMoneyMgr.INSTANCE.requestInspireWithLogin(25, new RainTaskCallback(this));
    }
}
