/*
 * Implements the ForWebDialog listener interface and keeps the RewardToJsBridge it was created
 * with as its target.
 */
package com.telvolor.dailynews.business.reward;

import com.telvolor.dailynews.widget.ForWebDialog;

public final class WebDialogListener implements ForWebDialog.ForWebDialogListener {

    public final RewardToJsBridge target;

    public WebDialogListener(RewardToJsBridge target) {
        this.target = target;
    }
}
