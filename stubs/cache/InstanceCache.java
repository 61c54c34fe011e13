// Stand-in for the WMRouter library (io.github.meituan-dianping:router, which no registry here serves),
// under the package names the app imports: only the members the app calls. One instance per singleton service class.
package cache;

import java.util.HashMap;
import java.util.Map;

import services.ServiceFactory;

public final class InstanceCache {
    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

    private InstanceCache() {
    }

    public static synchronized Object get(Class<?> type) throws Exception {
        Object instance = INSTANCES.get(type);
        if (instance == null) {
            instance = ServiceFactory.INSTANCE.create(type);
            INSTANCES.put(type, instance);
        }
        return instance;
    }
}
