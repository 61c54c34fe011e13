// Stand-in for the WMRouter library (io.github.meituan-dianping:router, which no registry here serves),
// under the package names the app imports: only the members the app calls. Makes a service instance with the configured factory.
package services;

import factory.FactoryConfig;

public final class ServiceFactory {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public <T> T create(Class<T> type) throws Exception {
        return FactoryConfig.factory.create(type);
    }
}
