/*
 * Adapts a UrlResolver listener to an ActionTypeHandler callback, forwarding only the listener's
 * string argument to onUrlResolved and dropping the boolean flag.
 */
package com.brivatix.mads.action.actiontype;

import san.action.ActionTypeHandler;
import san.common.UrlResolver;

class AppUrlResolveCallback implements UrlResolver.ResolveListener {
    final ActionTypeHandler.ResolveCallback callback;

    public AppUrlResolveCallback(ActionTypeHandler.ResolveCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResultClick(boolean successful, String errorMsg) {
        this.callback.onUrlResolved(errorMsg);
    }
}
