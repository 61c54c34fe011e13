/*
 * Singleton ValueSupplier delegating to DeviceInfoFacade.loadSerial. Its get declares Throwable,
 * so any failure from loadSerial passes straight to the caller.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.net.ValueSupplier;

final class SerialSupplier implements ValueSupplier {

    private static SerialSupplier INSTANCE = new SerialSupplier();

    public static SerialSupplier getInstance() {
        return INSTANCE;
    }

    @Override public Object get() throws Throwable {
        return DeviceInfoFacade.loadSerial();
    }

    public SerialSupplier() {
    }
}
