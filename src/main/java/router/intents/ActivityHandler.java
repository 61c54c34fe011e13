/*
 * A route handler that opens one fixed activity by class name. createIntent builds an explicit
 * Intent in the request's context, and IntentActivityHandler then adds the route data and starts
 * it.
 */
package router.intents;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import routing.RouteRequest;

/**
 * 一个简单的 Handler，指定 Activity 类名然后直接 startActivity
 */
public final class ActivityHandler extends IntentActivityHandler {
    @NonNull
    public final String className;

    public ActivityHandler(@NonNull String className) {
        TextUtils.isEmpty(className);
        this.className = className;
    }

    @NonNull
    @Override
    public Intent createIntent(@NonNull RouteRequest request) {
        return new Intent().setClassName(request.context, this.className);
    }

    @Override
    public String toString() {
        return "ActivityHandler (" + className + ')';
    }
}
