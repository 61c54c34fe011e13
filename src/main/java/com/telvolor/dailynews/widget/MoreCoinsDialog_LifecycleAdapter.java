/*
 * Lifecycle adapter that calls startDelayAndAnim on its MoreCoinsDialog each time the observed
 * owner reaches ON_RESUME; no other event reaches the dialog.
 */
package com.telvolor.dailynews.widget;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MoreCoinsDialog_LifecycleAdapter implements GeneratedAdapter {
    final MoreCoinsDialog mReceiver;

    public MoreCoinsDialog_LifecycleAdapter(MoreCoinsDialog receiver) {
        this.mReceiver = receiver;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            // Catch-all dispatches return at once, so the method runs only for the specific resume
            // event.
            return;
        }
        // When a logger is passed, it must approve the call first.
        if (event == Lifecycle.Event.ON_RESUME && (!hasLogger || logger.approveCall("startDelayAndAnim", 1))) {
            this.mReceiver.startDelayAndAnim();
        }
    }
}
