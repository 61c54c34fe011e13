/*
 * ProbeTask made fresh on every getInstance call; execute returns
 * DeviceInfoFacade.getDeviceInfoAlt().
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.ProbeTask;

final class ProviderFactory implements ProbeTask {

	public static ProviderFactory getInstance() {
		return new ProviderFactory();
	}

	@Override
	public Object execute() {
		return DeviceInfoFacade.getDeviceInfoAlt();
	}

	private ProviderFactory() {
	}
	
}
