/*
 * Receives Android's service connection callbacks for a ServiceIdSourceCore and moves the
 * connected work off the callback thread by posting a BindTask to the core's executor; disconnects
 * are ignored.
 */
package cn.zenbedex.android.binding.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class BoundServiceConnection implements ServiceConnection {
    final ServiceIdSourceCore core;

    public BoundServiceConnection(ServiceIdSourceCore core) {
        this.core = core;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder iBinder) {
        ServiceIdSourceCore.post(core, new BindTask(this, name, iBinder));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
