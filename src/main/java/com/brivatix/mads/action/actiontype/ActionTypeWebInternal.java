/*
 * Handles clicks of action type 3 by opening the URL in an in-app web view, and also tries the
 * bridge when the ad carries bridge info. Offline, bridge info means only the bridge is tried.
 * Otherwise a supported page opens the landing page, and anything else falls back to the web view.
 */
package com.brivatix.mads.action.actiontype;

import android.content.Context;

import com.brivatix.bridge.BridgeHelper;

import san.action.ActionParams;
import san.action.ActionResult;
import san.action.ActionTypeHandler;
import san.action.ActionUtils;
import san.landing.LandingPage;
import san.model.AdData;
import san.page.PageUtils;

public class ActionTypeWebInternal implements ActionTypeHandler {
    @Override
    public int getActionType() {
        return 3;
    }

    @Override
    public boolean shouldTryHandlingAction(AdData clickModel, int supportedActionTypes) {
        return getActionType() == supportedActionTypes;
    }

    @Override
    public ActionResult performAction(Context context, AdData clickModel, String url, ActionParams actionHelper) {
        ActionUtils.openWebView(url, clickModel, ActionUtils.getWebOptions(clickModel));
        if (clickModel.getBridgeInfo() != null) {
            BridgeHelper.tryOpen();
        }
        // The result is true whatever the web view or bridge call returned.
        return new ActionResult(new ActionResult.Builder(true));
    }

    @Override
    public ActionResult performActionWhenOffline(Context context, AdData clickModel, String url, ActionParams actionHelper) {
        boolean result = true;
        if (clickModel.getBridgeInfo() != null) {
            if (!BridgeHelper.tryOpen()) {
                result = false;
            }
            // This early return reports the bridge outcome without marking the result offline.
            return new ActionResult(new ActionResult.Builder(result));
        }
        if (PageUtils.isSupported(clickModel.getPageInfo())) {
            result = LandingPage.open(context, clickModel, false);
        } else {
            result = ActionUtils.openWebView(url, clickModel, ActionUtils.getWebOptions(clickModel));
        }
        return new ActionResult(new ActionResult.Builder(result).markOffline());
    }

    @Override
    public void resolveUrl(String clickUrl, String url, ActionTypeHandler.ResolveCallback onResolved) {
        // No resolution is done: the url argument is passed straight back, and clickUrl is
        // ignored.
        onResolved.onUrlResolved(url);
    }
}
