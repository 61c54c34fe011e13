/*
 * InvokeHandler around a given WifiManager: invoke returns the result of readConnectionInfo, the
 * manager's current connection info.
 */
package cn.zenbedex.android.device.info;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

class WifiInfoHandler implements InvokeHandler {
    /**
     * Assigned once in the constructor and never null-checked; readConnectionInfo depends on it
     * being set.
     */
    final WifiManager wifiManager;

    public WifiInfoHandler(WifiManager manager) {
        this.wifiManager = manager;
    }

    /**
     * Each call asks the manager afresh; nothing is cached.
     */
    public WifiInfo readConnectionInfo() {
        return wifiManager.getConnectionInfo();
    }

    @Override
    public Object invoke() {
        return readConnectionInfo();
    }
}
