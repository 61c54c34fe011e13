package com.example.framework_login;

import androidx.lifecycle.Observer;

import com.example.framework_login.model.ConfirmCodeModel;
import com.example.framework_login.ui.EnterNumFragment;
import com.example.framework_login.ui.VerifyCodeFragment;
import com.ralbefen.defaultImpl.DefaultShareDialog;

/**
 * Raw Observer routing by kind. 0 expects a LoginActivity with Boolean values, 1 an
 * EnterNumFragment with String values, 2 a VerifyCodeFragment with ConfirmCodeModel values. Any
 * other kind expects a DefaultShareDialog with Boolean values. A mismatch throws
 * ClassCastException on the first change.
 */
public final class ObserverDispatch implements Observer {

    public final int kind;

    public final Object target;

    public ObserverDispatch(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ((LoginActivity) this.target).onLoginResultChanged((Boolean) obj);
                return;
            case 1:
                EnterNumFragment.onCountryCodeChanged((EnterNumFragment) this.target, (String) obj);
                return;
            case 2:
                VerifyCodeFragment.dispatchResendResult((VerifyCodeFragment) this.target, (ConfirmCodeModel) obj);
                return;
            default:
                DefaultShareDialog.setupTabLayout((DefaultShareDialog) this.target, (Boolean) obj);
                return;
        }
    }
}
