/*
 * Shared single ProbeTask instance whose execute simply returns DeviceInfoFacade.getDeviceInfo().
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.ProbeTask;

final class SingletonProvider implements ProbeTask {

	private static SingletonProvider instance = new SingletonProvider();

	public static SingletonProvider getInstance() {
		return instance;
	}

	@Override
	public Object execute() {
		return DeviceInfoFacade.getDeviceInfo();
	}
}
