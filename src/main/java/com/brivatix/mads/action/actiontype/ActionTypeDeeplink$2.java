/*
 * Resolves a click URL on a background task with an HTTP GET and reports the final URL after
 * redirects to the ResolveCallback. HostUtils first splits the URL, and a non-empty host part
 * becomes an explicit Host header. The resolver's user agent is always sent.
 */
package com.brivatix.mads.action.actiontype;

import android.text.TextUtils;
import android.util.Pair;

import com.brivatix.ads.Task;
import com.brivatix.utils.CommonUtils;
import com.brivatix.utils.HostUtils;

import java.util.HashMap;
import java.util.Map;

import san.action.ActionTypeHandler;
import san.common.NetConfig;
import san.common.UrlResolver;
import san.http.HttpResponse;
import san.log.Logger;

class DeeplinkResolveTask extends Task {
    final String url;
    final ActionTypeHandler.ResolveCallback callback;

    public DeeplinkResolveTask(String str, ActionTypeHandler.ResolveCallback callback) {
        this.url = str;
        this.callback = callback;
    }

    @Override
    public void execute() throws Exception {
        UrlResolver.getInstance();
        String url = this.url;
        UrlResolver.ResolveListener listener = new UrlResolver.ResolveListener() {
            @Override
            public void onResultClick(boolean isTimeOut, String finalUrl) {
                DeeplinkResolveTask.this.callback.onUrlResolved(finalUrl);
            }
        };
        String userAgent = UrlResolver.getInstance().getUserAgent();
        try {
            Map<String, String> headMap;
            Pair<String, String> pair = HostUtils.splitHost(url);
            url = (String) pair.first;
            if (!TextUtils.isEmpty((CharSequence) pair.second)) {
                headMap = new HashMap<>();
                headMap.put("Host", pair.second);
            } else {
                headMap = null;
            }
            // headMap is null here only when no Host header was needed, so the User-Agent header
            // always has a map to go into.
            if (headMap == null) {
                headMap = new HashMap<>();
            }
            headMap.put("User-Agent", userAgent);
            HttpResponse response = CommonUtils.httpGet("attribution", url, headMap, new HashMap(), NetConfig.getTimeout(), NetConfig.getTimeout());
            // The listener forwards only the final URL, so a non-200 response still reports
            // whatever final URL came back.
            listener.onResultClick(response.getStatusCode() == 200, response.getFinalUrl());
            Logger.debug("Mads.AttributionManager", "clickUrl: " + url + " , finalUrl: " + response.getFinalUrl());
        } catch (Exception e) {
            // On any failure the callback gets the URL as it stood when the exception hit, which
            // is the split URL once splitHost has returned.
            listener.onResultClick(false, url);
        }
    }
}
