/*
 * Completion callback given to the router for one routing call. It writes the outcome into the
 * shared RouteState, which UriRouter.route then returns, and it finishes the proxy Activity held
 * by the listener on both success and failure. With a null listener it only records the flag.
 */
package app.router;

import androidx.annotation.NonNull;

import callbacks.RouteListener;

import com.talnero.router.UriProxyActivity;

import navigation.RouterRequest;

import routing.RouteCallback;

import routing.RouteRequest;

/**
 * 路由跳转结果回调
 *
 */
public final class RouteCompleteCallback implements RouteCallback {

    public final RouteState routeState;
    public final RouteListener activityCallback;

    public RouteCompleteCallback(RouteState routeState, RouteListener activityCallback, RouterRequest routeRequest) {
        this.routeState = routeState;
        this.activityCallback = activityCallback;
    }

    @Override
    public final void onFailure(@NonNull RouteRequest routeRequest, int i) {
        // The flag is set before the listener check, so it is recorded even when no listener was
        // passed.
        routeState.success = false;
        RouteListener listener = activityCallback;
        if (null == listener) {
            return;
        }
        if (i == 401) {
            // The listener must be a UriProxyActivity.ProxyListener; any other RouteListener
            // causes a ClassCastException here and at the other casts.
            android.app.Activity activity = ((UriProxyActivity.ProxyListener) activityCallback).activity;
            activity.finish();
            return;
        }
        android.app.Activity activity2 = ((UriProxyActivity.ProxyListener) listener).activity;
        activity2.finish();
    }

    @Override
    public final void onSuccess() {
        routeState.success = true;
        RouteListener listener = activityCallback;
        if (null == listener) {
            return;
        }
        android.app.Activity activity = ((UriProxyActivity.ProxyListener) listener).activity;
        activity.finish();
        activity.finish();
    }

}
