/*
 * Defers push-service registration for the captured context until the runnable is run, for example
 * on an executor or handler.
 */
package push;

import android.content.Context;

import pushservice.PushServiceManager;

public final class ContextRunnable implements Runnable {
    public final Context context;

    public ContextRunnable(Context context) {
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PushServiceManager.getInstance().register(this.context);
    }
}
