/*
 * Singleton ValueSupplier whose get delegates to DeviceInfoFacade.loadModel, exposing that value
 * through the shared supplier interface.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.net.ValueSupplier;

final class ModelSupplier implements ValueSupplier {

    private static ModelSupplier INSTANCE = new ModelSupplier();

    public static ModelSupplier getInstance() {
        return INSTANCE;
    }

    @Override public Object get() {
        return DeviceInfoFacade.loadModel();
    }

    public ModelSupplier() {
    }
}
