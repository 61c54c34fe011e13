/*
 * Singleton ValueSupplier whose get simply returns whatever DeviceInfoFacade.loadBrand produces,
 * through the shared supplier interface.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.net.ValueSupplier;

final class BrandSupplier implements ValueSupplier {

    private static BrandSupplier INSTANCE = new BrandSupplier();

    public static ValueSupplier getInstance() {
        return INSTANCE;
    }

    @Override public final Object get() {
        return DeviceInfoFacade.loadBrand();
    }

    public BrandSupplier() {
    }
}
