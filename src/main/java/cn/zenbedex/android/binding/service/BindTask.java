/*
 * Runs the subclass's onConnected handler for a newly connected service on the core's executor. If
 * that handler throws, the id service listener is still notified, so it is not left waiting for a
 * result.
 */
package cn.zenbedex.android.binding.service;

import android.content.ComponentName;
import android.os.IBinder;

class BindTask implements Runnable {
    final BoundServiceConnection connection;
    final ComponentName componentName;
    final IBinder iBinder;

    public BindTask(BoundServiceConnection connection, ComponentName componentName, IBinder iBinder) {
        this.connection = connection;
        this.componentName = componentName;
        this.iBinder = iBinder;
    }

    @Override
    public void run() {
        // Any Throwable is caught here, Errors included, because a failure in a task given to
        // executor.submit would otherwise only be kept in the unread Future.
        try {
            connection.core.onConnected(componentName, iBinder);
        } catch (Throwable e) {
            if (connection.core.idService != null) {
                ServiceIdSourceCore.notifyBound(connection.core);
            }
        }
    }
}
