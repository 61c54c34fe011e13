/*
 * Handles taps on the lottery icon by showing the lottery dialog at once, or by queueing it while
 * another dialog is tracked.
 */
package com.smart.makemoney.ui;

import android.content.Context;
import android.view.View;

import com.google.android.play.core.assetpacks.a1_2;

public final class LotteryClickListener implements View.OnClickListener {
    public final Context context;
    public final MakeMoneyView makeMoneyView;

    public LotteryClickListener(final MakeMoneyView makeMoneyView, final Context context) {
        this.makeMoneyView = makeMoneyView;
        this.context = context;
    }

    @Override
    public void onClick(final View v) {
        final MakeMoneyView view = this.makeMoneyView;
        final Context context = this.context;
        a1_2.E0("MakeMoneyView", "popLotteryDlg() called with: context = [" + context + "], isAutoClick = [false]");
        // The test is whether currentDialog is set, not whether it is showing. A queued request is
        // type 2 with isAutoClick false, so it lands in normalItems and pops after any twiceItems.
        if (view.currentDialog == null) {
            view.popInnerLotteryDialog(context);
        } else {
            view.enqueueDialog(2, 0, null, false);
        }
    }
}
