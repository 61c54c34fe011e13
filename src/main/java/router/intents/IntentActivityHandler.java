/*
 * A base for route handlers that end in launching an activity; subclasses only build the Intent.
 * handleInternal validates the Intent and attaches the route URI and any referrer extra. It sets
 * the limit_package request field to true unless one is already present, and reports the
 * launcher's status code to the callback.
 */
package router.intents;

import android.content.Intent;

import androidx.annotation.NonNull;

import launch.ActivityLauncher;
import routing.RouteCallback;
import routing.RouteHandler;
import routing.RouteRequest;

public abstract class IntentActivityHandler extends RouteHandler {
    public abstract @NonNull Intent createIntent(@NonNull RouteRequest request);

    @Override
    public final boolean shouldHandle(@NonNull RouteRequest request) {
        return true;
    }

    @Override
    public final void handleInternal(@NonNull RouteRequest request, @NonNull RouteCallback callback) {
        Intent intent = createIntent(request);
        // An Intent without a component cannot be launched explicitly, so the route fails with 500
        // before anything is started.
        if (intent == null || intent.getComponent() == null) {
            callback.onComplete(500);
            return;
        }
        intent.setData(request.uri);
        Integer referrer = (Integer) request.getField(null, Integer.class, "com.sankuai.waimai.router.from");
        if (referrer != null) {
            intent.putExtra("com.sankuai.waimai.router.from", referrer.intValue());
        }
        Boolean limitPackage = Boolean.TRUE;
        // Only set the package limit when the request does not carry one yet
        synchronized (request) {
            if (limitPackage != null && !request.fields.containsKey("com.sankuai.waimai.router.activity.limit_package")) {
                request.fields.put("com.sankuai.waimai.router.activity.limit_package", limitPackage);
            }
        }
        callback.onComplete(ActivityLauncher.startActivity(intent, request));
    }
}
