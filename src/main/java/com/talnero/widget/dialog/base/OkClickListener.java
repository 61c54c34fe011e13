/*
 * Click listener that routes any click to the presenter's confirm(), which dismisses the dialog
 * and records an OK click.
 */
package com.talnero.widget.dialog.base;

import android.view.View;

public final class OkClickListener implements View.OnClickListener {
    public final DialogPresenter presenter;

    public OkClickListener(final DialogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        presenter.confirm();
    }
}
