/*
 * Handles clicks on ads that carry a deep link by opening the given URL as an intent, both online
 * and offline, with the offline result marked as such. It claims any click whose ad has a
 * non-empty deep link URL, whatever action types are supported.
 */
package com.brivatix.mads.action.actiontype;

import android.content.Context;
import android.text.TextUtils;

import com.brivatix.ads.TaskHelper;
import com.brivatix.mads.webview.WebViewHelper;
import com.brivatix.utils.CommonUtils;
import com.brivatix.utils.ContextHolder;

import san.action.ActionParams;
import san.action.ActionResult;
import san.action.ActionTypeHandler;
import san.action.ActionUtils;
import san.common.UrlResolver;
import san.landing.LandingPage;
import san.model.AdData;

public class ActionTypeDeeplink implements ActionTypeHandler {
    @Override
    public int getActionType() {
        return -1;
    }

    @Override
    public boolean shouldTryHandlingAction(AdData clickModel, int supportedActionTypes) {
        return !TextUtils.isEmpty(clickModel.getDeepLinkUrl());
    }

    @Override
    public ActionResult performAction(Context context, AdData clickModel, String url, ActionParams actionHelper) {
        return new ActionResult(new ActionResult.Builder(ActionUtils.openIntent(url)));
    }

    @Override
    public ActionResult performActionWhenOffline(Context context, AdData clickModel, String url, ActionParams actionHelper) {
        return new ActionResult(new ActionResult.Builder(ActionUtils.openIntent(url)).markOffline());
    }

    @Override
    public void resolveUrl(String clickUrl, String url, ActionTypeHandler.ResolveCallback onResolved) {
        // Click URLs that need no resolution come back unchanged. Otherwise
        // LandingPage.useHttpResolve chooses between an HTTP task on TaskHelper and the
        // WebView-backed resolver. The second url argument is not used.
        if (!CommonUtils.shouldResolve(clickUrl)) {
            onResolved.onUrlResolved(clickUrl);
        } else if (LandingPage.useHttpResolve()) {
            TaskHelper.getInstance().run(new DeeplinkResolveTask(clickUrl, onResolved));
        } else {
            UrlResolver.getInstance().resolve(WebViewHelper.getInstance().getWebView(ContextHolder.getContext()), clickUrl, new DeeplinkUrlResolveCallback(onResolved));
        }
    }
}
