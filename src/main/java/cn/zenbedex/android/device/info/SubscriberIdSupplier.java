/*
 * Singleton ValueSupplier whose get delegates to DeviceInfoFacade.loadSubscriberId, making that
 * value available through the common supplier interface.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.net.ValueSupplier;

final class SubscriberIdSupplier implements ValueSupplier {

    private static SubscriberIdSupplier INSTANCE = new SubscriberIdSupplier();

    public static SubscriberIdSupplier getInstance() {
        return INSTANCE;
    }

    @Override public Object get() {
        return DeviceInfoFacade.loadSubscriberId();
    }

    public SubscriberIdSupplier() {
    }
}
