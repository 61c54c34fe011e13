/*
 * Mutable result flag shared between UriRouter.route and the RouteCompleteCallback of its most
 * recent call.
 */
package app.router;

import android.os.Handler;
import android.os.Looper;

public final class RouteState {

    /**
     * 是否跳转成功，如果是异步请求则默认返回false
     */
    public boolean success;

    public RouteState() {
        new Handler(Looper.getMainLooper());
    }
}
