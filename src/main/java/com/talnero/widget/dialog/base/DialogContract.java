/*
 * The contract a presenter fulfils: a layout id, whether the dialog is cancelable, and filling a
 * given view.
 */
package com.talnero.widget.dialog.base;

import android.view.View;

public interface DialogContract {

    int getLayoutId();

    boolean isCancelable();

    void bindView(View view);
}
