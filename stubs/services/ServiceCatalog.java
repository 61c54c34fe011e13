// Stand-in for the WMRouter library (io.github.meituan-dianping:router, which no registry here serves),
// under the package names the app imports: only the members the app calls. The implementations of one service
// interface, by key (the library fills these from its build-time annotations; the app has none).
package services;

import java.util.HashMap;
import java.util.Map;

public final class ServiceCatalog {
    private static final Map<Class<?>, ServiceCatalog> CATALOGS = new HashMap<>();

    public final Map<String, ServiceEntry> implementations = new HashMap<>();

    public static synchronized ServiceCatalog load(Class<?> service) {
        ServiceCatalog catalog = CATALOGS.get(service);
        if (catalog == null) {
            catalog = new ServiceCatalog();
            CATALOGS.put(service, catalog);
        }
        return catalog;
    }
}
