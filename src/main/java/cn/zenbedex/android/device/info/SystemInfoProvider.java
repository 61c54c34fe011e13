/*
 * Probe task delegating to DeviceInfoFacade.getSystemInfo; getInstance builds a new object on
 * every call, and execute may throw any Throwable from the facade.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.ProbeTask;

final class SystemInfoProvider implements ProbeTask {

    public static SystemInfoProvider getInstance() {
        return new SystemInfoProvider();
    }

    private SystemInfoProvider() {
    }

    @Override
    public Object execute() throws Throwable {
        return DeviceInfoFacade.getSystemInfo();
    }

}
