/*
 * Probe task returning DeviceInfoFacade.getTimeZoneInfo from execute, exposed through one instance
 * created when the class loads.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.ProbeTask;

/**
 * 采集时区信息的功能提供类
 */
final class TimeZoneInfoProvider implements ProbeTask {

    /**
     * It holds no state, so sharing it between callers needs no synchronization.
     */
    private static TimeZoneInfoProvider instance = new TimeZoneInfoProvider();

    public TimeZoneInfoProvider() {
    }

    public static TimeZoneInfoProvider getInstance() {
        return instance;
    }

    @Override
    public Object execute() {
        return DeviceInfoFacade.getTimeZoneInfo();
    }
}
