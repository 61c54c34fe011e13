/*
 * Makes a tap on the money icon a manual rain request: popMoneyRainDialog opens the rain dialog at
 * once, or closes it if it is already showing.
 */
package com.smart.makemoney.ui;

import android.content.Context;
import android.view.View;

public final class MoneyIconClickListener implements View.OnClickListener {
    public final Context context;
    public final MakeMoneyView makeMoneyView;

    public MoneyIconClickListener(final MakeMoneyView makeMoneyView, final Context context) {
        this.makeMoneyView = makeMoneyView;
        this.context = context;
    }

    @Override
    public void onClick(final View view) {
        MakeMoneyView.popMoneyRainDialog(this.makeMoneyView, this.context, false);
    }
}
