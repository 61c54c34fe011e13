/*
 * Probe task that returns DeviceInfoFacade.getNetworkInfo from execute, reached through a single
 * eagerly created instance.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.ProbeTask;

final class NetworkInfoProvider implements ProbeTask {

    /**
     * Created once when the class loads; it holds no state, so callers can share it.
     */
    private static NetworkInfoProvider instance = new NetworkInfoProvider();

    public NetworkInfoProvider() {
    }

    public static NetworkInfoProvider getInstance() {
        return instance;
    }

    @Override
    public Object execute() {
        return DeviceInfoFacade.getNetworkInfo();
    }

}
