/*
 * Click listener that routes any click to the presenter's cancel(), which dismisses the dialog and
 * records a cancel click.
 */
package com.talnero.widget.dialog.base;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    public final DialogPresenter presenter;

    public CancelClickListener(final DialogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(final View view) {
        presenter.cancel();
    }
}
