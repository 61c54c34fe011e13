/*
 * Click handler that passes its stored BoxerView to the static BoxerView.onBoxerClicked with false
 * and ignores the tapped view.
 */
package com.smart.makemoney.ui;

import android.view.View;

public final class BoxerHideAltClickListener implements View.OnClickListener {

    public final BoxerView boxerView;

    public BoxerHideAltClickListener(BoxerView boxerView) {
        this.boxerView = boxerView;
    }

    @Override
    public final void onClick(View v) {
        BoxerView.onBoxerClicked(boxerView, false);
    }
}
