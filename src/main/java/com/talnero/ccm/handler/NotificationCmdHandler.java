/*
 * Turns a push command into a notification request. It builds a click intent from the app's launch
 * intent and adds the command id. For action type 60, it also copies each key of the action_param
 * object as a string extra. It then fills a NotifyInfo and hands it to Analytics.pushProxy.
 * BaseCmdHandler.execute marks the id handled before calling handle, so a false result here does
 * not let the same command run again.
 */
package com.talnero.ccm.handler;

import android.content.Context;
import android.content.Intent;

import com.talnero.ccm.base.DisplayInfos$NotifyInfo;

import org.json.JSONObject;

import java.util.Iterator;

import analytics.Analytics;
import store.CommandStore;

/**
 * Shows the command as a notification on channel CUPID_PUSH. A click opens the app's start screen
 * with the push extras it reads (push_id; for a page_url action, jump_path and the other params).
 */
public class NotificationCmdHandler extends BaseCmdHandler {

    public NotificationCmdHandler(Context context, CommandStore store) {
        super(context, store);
    }

    @Override
    protected boolean handle(Context context, String id, JSONObject command) {
        // Without a push proxy there is nothing to show the notification with.
        if (Analytics.pushProxy == null) {
            return false;
        }
        // getLaunchIntentForPackage returns null when the package has no launcher activity, and
        // then no notification is shown.
        Intent click = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (click == null) {
            return false;
        }
        click.putExtra("push_id", id);
        // Only action type 60 turns its parameters into extras; any other type gets push_id alone.
        if (command.optInt("action_type") == 60) {
            JSONObject param = new JSONObject();
            try {
                // A missing action_param falls back to "{}". Text that is not a JSON object
                // throws, which leaves param empty so that no extras are added.
                param = new JSONObject(command.optString("action_param", "{}"));
            } catch (Exception ignored) {
            }
            for (Iterator<String> keys = param.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Values go in through optString, so a nested object becomes its JSON text. For
                // example, {"page_url":"a/b","tab":"2"} gives the extras jump_path=a/b and tab=2.
                click.putExtra("page_url".equals(key) ? "jump_path" : key, param.optString(key));
            }
        }
        DisplayInfos$NotifyInfo info = new DisplayInfos$NotifyInfo();
        // Without notify_id, the number comes from the id's hash with the sign bit cleared, so it
        // is never negative; for example, a hash of -5 gives 2147483643.
        info.n = command.optInt("notify_id", id.hashCode() & 0x7fffffff);
        info.v = "CUPID_PUSH";
        info.w = command.optString("title");
        info.x = command.optString("content");
        info.A = command.optString("img_url");
        // URI_INTENT_SCHEME writes the component and the extras into the string, so the extras set
        // above are kept in b0.
        info.b0 = click.toUri(Intent.URI_INTENT_SCHEME);
        // setPackage limits the dismiss broadcast to this app's own package.
        info.d0 = new Intent("com.telvolor.dailynews.push.DISMISS").setPackage(context.getPackageName()).toUri(Intent.URI_INTENT_SCHEME);
        Analytics.pushProxy.showNotification(context, info);
        return true;
    }
}
