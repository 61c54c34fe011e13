package com.example.framework_login;

import androidx.lifecycle.Observer;

/**
 * Raw Observer routing by kind. 0 expects a LoginActivity with Boolean values; other kinds do
 * nothing. A mismatch throws ClassCastException on the first change.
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
        }
    }
}
