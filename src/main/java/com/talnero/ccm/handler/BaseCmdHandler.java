package com.talnero.ccm.handler;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import analytics.Analytics;
import store.CommandStore;

/**
 * Handles the push commands of one type. A command is a JSON object: id, type, action_type and
 * action_param (the action CommandExecutor runs), and what a notification shows (title, content,
 * img_url). By default the command's action runs when the command arrives.
 */
public class BaseCmdHandler {
    public final Context context;
    public final CommandStore store;

    public BaseCmdHandler(Context context, CommandStore store) {
        this.context = context;
        this.store = store;
    }

    /** Runs a command once, even when it is sent again; false when it ran before or failed. */
    public final boolean execute(Context context, JSONObject command) {
        String id = command.optString("id");
        if (TextUtils.isEmpty(id) || store.isHandled(context, id)) {
            return false;
        }
        store.markHandled(context, id);
        return handle(context, id, command);
    }

    protected boolean handle(Context context, String id, JSONObject command) {
        return Analytics.commandExecutor != null && Analytics.commandExecutor.handleCommand(context, id,
                command.optInt("action_type"), command.optString("action_param"), false, null);
    }
}
