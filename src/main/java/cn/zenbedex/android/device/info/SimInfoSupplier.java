/*
 * Singleton ValueSupplier delegating to DeviceInfoFacade.loadSimInfo. getProvider is an alias for
 * getInstance, and both return the same shared static instance.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.net.ValueSupplier;

final class SimInfoSupplier implements ValueSupplier {

    private static SimInfoSupplier INSTANCE = new SimInfoSupplier();

    public static SimInfoSupplier getInstance() {
        return INSTANCE;
    }

    public static SimInfoSupplier getProvider() {
        return getInstance();
    }

    @Override public Object get() {
        return DeviceInfoFacade.loadSimInfo();
    }

    public SimInfoSupplier() {
    }
}
