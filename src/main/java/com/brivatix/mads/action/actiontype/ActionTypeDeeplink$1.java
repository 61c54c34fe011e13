/*
 * Adapts a UrlResolver listener to an ActionTypeHandler callback, passing the resolved final URL
 * through and ignoring the cache flag.
 */
package com.brivatix.mads.action.actiontype;

import san.action.ActionTypeHandler;
import san.common.UrlResolver;

class DeeplinkUrlResolveCallback implements UrlResolver.ResolveListener {
    final ActionTypeHandler.ResolveCallback callback;

    public DeeplinkUrlResolveCallback(ActionTypeHandler.ResolveCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResultClick(boolean cache, String finalUrl) {
        this.callback.onUrlResolved(finalUrl);
    }
}
