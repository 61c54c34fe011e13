/*
 * Probe task whose execute returns whatever DeviceInfoFacade.getLocaleInfo produces.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.ProbeTask;

/**
 * 采集locale 信息的功能提供类
 */
final class LocaleInfoProvider implements ProbeTask {

    /**
     * Created once at class load; the constructor is public, so other instances can still exist,
     * but the object holds no state.
     */
    private static LocaleInfoProvider instance = new LocaleInfoProvider();

    public LocaleInfoProvider() {
    }

    public static LocaleInfoProvider getInstance() {
        return instance;
    }

    @Override
    public Object execute() {
        return DeviceInfoFacade.getLocaleInfo();
    }


}
