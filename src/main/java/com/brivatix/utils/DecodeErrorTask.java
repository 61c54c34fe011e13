/*
 * A Task that, when run, reports a decode_err event against the application context, with the
 * stored call-stack text under the key str.
 */
package com.brivatix.utils;

import com.brivatix.ads.Task;

import java.util.LinkedHashMap;

final class DecodeErrorTask extends Task {
    final String callStack;

    public DecodeErrorTask(String str) {
        this.callStack = str;
    }

    @Override
    public final void execute() throws Exception {
        // LinkedHashMap keeps the order in which entries are inserted.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("str", this.callStack);
        com.brivatix.utils.AdChoiceView.reportEvent(ContextHolder.getAppContext(), "decode_err", linkedHashMap);
    }
}
