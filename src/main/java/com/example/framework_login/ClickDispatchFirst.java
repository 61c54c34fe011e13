package com.example.framework_login;

import android.content.Context;
import android.view.View;

import san.bi.values;

/**
 * Click listener routing by kind. Kind 0 needs a LoginActivity receiver and a View argument. Any
 * other kind casts to unrelated types, so a mismatched pair throws ClassCastException on click.
 */
public final class ClickDispatchFirst implements View.OnClickListener {

    public final int kind;

    public final Object receiver;

    public final Object argument;

    public ClickDispatchFirst(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((LoginActivity) this.receiver).onFacebookLoginClicked((View) this.argument, view);
                return;
            default:
                values.c((values) this.receiver, (Context) this.argument, view);
                return;
        }
    }
}
