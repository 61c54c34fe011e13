/*
 * Runs a pushed command chosen by its action type. Type 1 opens a browsable activity from an
 * intent uri, 2 sends a broadcast limited to this app's package, 3 starts a service from an intent
 * uri, and 60 routes to an in-app page described by a JSON object after logging a click event.
 * Both handler callbacks delegate to the one static method. The result is true when the command
 * was dispatched or there was nothing to run. It is false for an unrecognised type, a param that
 * StringChecker reports blank, or a dispatch that threw.
 */
package push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import analytics.EventCollector;
import app.AppContextHolder;
import app.StringChecker;

import com.example.framework_login.account.AccountManager;

import java.util.HashMap;
import java.util.Iterator;

import navigation.RouteSource;
import navigation.RouterRequest;

import org.json.JSONObject;

import app.router.UriRouter;
import util2.Logger;

public final class CommandExecutor extends BasePushHandler {
    public static boolean executeEvent(String id, String param, int actionType, Context context) {
        Logger.debug("CmdExecutor", "/--executeEvent--id=" + id + "--actionType=" + actionType + "==param===" + param);
        boolean result = true;
        // Nothing to run counts as success, so actionType 0 or an empty param returns true
        // straight away.
        if (actionType != 0 && !TextUtils.isEmpty(param)) {
            TextUtils.isEmpty(null);
            Throwable e;
            if (actionType != 1) {
                if (actionType != 2) {
                    if (actionType != 3) {
                        if (actionType == 60) {
                            try {
                                // For type 60 the param is a JSON object whose page_url key gives
                                // the route target; a parse error lands in the catch below and the
                                // method ends up returning false.
                                JSONObject object = new JSONObject(param);
                                String pageUrl = object.optString("page_url");
                                Logger.debug("JSONEventAdapter", "/--getCustomRouterData--page_url=" + pageUrl);
                                TextUtils.isEmpty(pageUrl);
                                UriRouter.getInstance().getClass();
                                RouterRequest request = new RouterRequest(new RouteSource(pageUrl));
                                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the route
                                // start an activity from a non-activity context.
                                request.flags = 268435456;
                                request.extras.putString("jump_path", pageUrl);
                                // Every other key whose key and value are both non-empty is copied
                                // into the route extras as a string, so {"page_url":"a","tab":"2"}
                                // yields jump_path=a and tab=2.
                                Iterator<String> keys = object.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    if (!"page_url".equals(key)) {
                                        String value = object.optString(key);
                                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                                            request.extras.putString(key, value);
                                        }
                                    }
                                }
                                // Put after the JSON copy, so it overwrites any push_id key in the
                                // payload.
                                request.extras.putString("push_id", id);
                                Context appContext = AppContextHolder.context;
                                HashMap<String, String> params = new HashMap<>();
                                if (appContext == null) {
                                    Logger.debug("PlayItStatusHelper", "iContext is null");
                                    appContext = null;
                                }
                                params.put("pve_cur", "/x/x/push");
                                params.put("is_login", AccountManager.isLogin() ? "success" : "false");
                                params.put("push_id", id);
                                // The click event is logged only when the holder has an
                                // application context; routing below proceeds either way.
                                if (appContext != null && !TextUtils.isEmpty("click_ve")) {
                                    EventCollector.collect(appContext, "click_ve", params);
                                } else {
                                    Logger.error("PlayItStatusHelper", "can't collect()");
                                }
                                UriRouter.getInstance().route(context, request, null);
                                return result;
                            } catch (Exception ex) {
                                Logger.error("JSONEventAdapter", "/--ROUTER_NAVIGATION e=" + ex);
                            }
                        }
                    } else if (!StringChecker.isBlank(param)) {
                        try {
                            context.startService(Intent.parseUri(param, 0));
                            return result;
                        } catch (Exception ex) {
                            e = ex;
                        }
                    }
                } else if (!StringChecker.isBlank(param)) {
                    try {
                        Intent intent = Intent.parseUri(param, 0);
                        // Limiting the broadcast to this package keeps the pushed intent from
                        // reaching other apps' receivers.
                        intent.setPackage(context.getPackageName());
                        context.sendBroadcast(intent);
                        return result;
                    } catch (Exception ex) {
                        e = ex;
                    }
                }
            } else if (!StringChecker.isBlank(param)) {
                try {
                    Logger.debug("JSONEventAdapter", "/--COMMAND_EVENT_ACTIVITY--param=" + param);
                    Intent intent = Intent.parseUri(param, 0);
                    // Only a browsable activity is opened: the pushed uri names no component or selector.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    // The same new-task flag, since the given context may not be an activity.
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                    return result;
                } catch (Throwable ex) {
                    e = ex;
                }
            }
            // Reached when a dispatch threw, the type is unrecognised, or the param is blank for
            // types 1 to 3.
            result = false;
        }
        return result;
    }

    @Override // push.BasePushHandler, pushapi.CommandHandler
    public final boolean handleCommand(Context context, String id, int actionType, String param, boolean flag, String extra) {
        // flag and extra are not passed on, so both callbacks behave the same.
        return executeEvent(id, param, actionType, context);
    }

    @Override // push.BasePushHandler, pushapi.CommandHandler
    public final boolean handleAction(Context context, String id, int actionType, String param) {
        return executeEvent(id, param, actionType, context);
    }
}
