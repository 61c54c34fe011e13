/*
 * When run, it reports a ContextProbe built from the facade's context to the object that
 * DeviceInfoFacade.getInstance returns for that facade.
 */
package cn.zenbedex.android.device.info;

class DeviceInfoRunnable implements Runnable {

    final DeviceInfoFacade facade;

    public DeviceInfoRunnable(DeviceInfoFacade deviceInfoFacade) {
        this.facade = deviceInfoFacade;
    }

    @Override public void run() {
        DeviceInfoFacade.getInstance(facade).report(ContextProbe.of(DeviceInfoFacade.getContext(facade)));
    }
}
