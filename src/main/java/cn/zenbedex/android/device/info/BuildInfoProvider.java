/*
 * Probe task that delegates build information collection to DeviceInfoFacade.getBuildInfo,
 * returned as an Object from execute.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.ProbeTask;

/**
 * 采集android 的buildinfo 信息的类
 */
final class BuildInfoProvider implements ProbeTask {

    private BuildInfoProvider() {
    }

    /**
     * Creates a new object on every call; it holds no state, so the copies differ only in
     * identity.
     */
    public static BuildInfoProvider getInstance() {
        return new BuildInfoProvider();
    }

    @Override
    public Object execute() {
        return DeviceInfoFacade.getBuildInfo();
    }
}
