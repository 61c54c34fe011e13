/*
 * Probe task that hands screen information collection to DeviceInfoFacade.getScreenInfo, shared
 * through one eagerly built instance.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.ProbeTask;

/**
 * 采集screen信息的功能提供类
 */
final class ScreenInfoProvider implements ProbeTask {
    private static ScreenInfoProvider instance = new ScreenInfoProvider();

    public ScreenInfoProvider() {
    }

    public static ScreenInfoProvider getInstance() {
        return instance;
    }

    @Override
    public Object execute() throws Throwable {
        return DeviceInfoFacade.getScreenInfo();
    }
}
