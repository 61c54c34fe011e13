/*
 * Adapts a supplied WifiManager into an InvokeHandler whose invoke returns the current Wi-Fi
 * connection info.
 */
package cn.zenbedex.android.device.info;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

class WifiConnectionInfoReader implements InvokeHandler {
	/**
	 * Set once in the constructor; a null manager makes readConnectionInfo throw
	 * NullPointerException.
	 */
	final WifiManager wifiManager;

    public WifiConnectionInfoReader(WifiManager manager){
        this.wifiManager = manager;
	}

    public WifiInfo readConnectionInfo(){
        // Queries the manager on every call, so each result reflects the connection state at that
        // moment.
        return wifiManager.getConnectionInfo();
    }

    @Override
    public Object invoke() {
        return readConnectionInfo();
    }


}
