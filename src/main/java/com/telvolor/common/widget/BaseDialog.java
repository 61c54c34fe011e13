/*
 * Abstract dialog base that marks show and setCancelable final, so subclasses cannot override
 * them; setCancelable simply defers to Dialog.
 */
package com.telvolor.common.widget;

import android.app.Dialog;

import com.google.android.play.core.assetpacks.a1_2;

public abstract class BaseDialog extends Dialog {
    protected BaseDialog() {
        super(null);
    }

    @Override
    public final void show() {
        a1_2.M1(null);
        throw null;
    }

    @Override
    public final void setCancelable(boolean z) {
        super.setCancelable(z);
    }
}
