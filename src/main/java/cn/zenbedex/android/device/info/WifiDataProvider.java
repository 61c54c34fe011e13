/*
 * Probe task that pairs a Context with a WifiManager and, on execute, passes both to
 * DeviceInfoFacade.getWifiData, returning its String result. Instances come only from newInstance,
 * since the constructor is private.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.device.info.ProbeTask;

final class WifiDataProvider implements ProbeTask {
    private final Context context;
    /**
     * Both fields are fixed at construction and handed to the facade unchanged on every call.
     */
    private final WifiManager wifiManager;

    private WifiDataProvider(Context context, WifiManager manager) {
        this.context = context;
        this.wifiManager = manager;
    }

    public static WifiDataProvider newInstance(final Context context,
                                               WifiManager manager) {
        return new WifiDataProvider(context, manager);
    }
    public String getWifiData() {
        return DeviceInfoFacade.getWifiData(context, wifiManager);
    }

    @Override
    public Object execute() throws Throwable {
        return getWifiData();
    }
}
