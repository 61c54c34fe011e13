/*
 * Routes a click on the phone login button to LoginActivity.onPhoneLoginClicked, passing the
 * stored view and the clicked view. Only kind 0 does anything. The receiver is held as
 * KeyEvent.Callback, which an Activity implements, and is cast to LoginActivity on each click.
 */
package com.example.framework_login;

import android.view.KeyEvent;
import android.view.View;


public final class ClickDispatchThird implements View.OnClickListener {

    public final int kind;

    public final KeyEvent.Callback receiver;

    public final Object argument;

    public ClickDispatchThird(KeyEvent.Callback callback, Object argument, int kind) {
        this.kind = kind;
        this.receiver = callback;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((LoginActivity) this.receiver).onPhoneLoginClicked((View) this.argument, view);
                return;
        }
    }
}
