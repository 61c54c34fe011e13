package com.example.framework_login;

import android.content.Context;
import android.view.View;

/**
 * Click listener routing by kind. Kind 0 needs a LoginActivity receiver and a View argument. Other
 * kinds do nothing.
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
        }
    }
}
