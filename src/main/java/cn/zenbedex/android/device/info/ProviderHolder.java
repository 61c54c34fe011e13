/*
 * Shared single ProbeTask whose execute returns DeviceInfoFacade.getDeviceInfoChecked(), passing
 * any Throwable on to the caller.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.ProbeTask;

final class ProviderHolder implements ProbeTask {

	private static ProviderHolder instance = new ProviderHolder();

	public static ProviderHolder getInstance() {
		return instance;
	}

	@Override
	public Object execute() throws Throwable {
		return DeviceInfoFacade.getDeviceInfoChecked();
	}
}
