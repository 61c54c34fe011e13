/*
 * Probe task returning DeviceInfoFacade.getSdkVersion as an Object through a single eagerly
 * created, stateless instance.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.ProbeTask;

final class SdkVersionProvider implements ProbeTask {

    /**
     * Built once at class load; the public constructor still allows other instances.
     */
    private static SdkVersionProvider instance = new SdkVersionProvider();

    public SdkVersionProvider() {
    }

    public static SdkVersionProvider getInstance() {
        return instance;
    }

    @Override
    public Object execute() {
        return DeviceInfoFacade.getSdkVersion();
    }
}
