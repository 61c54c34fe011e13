package service;

import java.util.HashMap;

/**
 * Maps a service interface to the class that implements it (serviceMap) and hands out one
 * instance of that class per interface, made on first request.
 */
public final class ServiceLocator {

    public static final HashMap<Class<?>, Class<?>> serviceMap = new HashMap<>();

    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private final HashMap<Class<?>, Object> services = new HashMap<>();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public static ServiceLocator get() {
        return INSTANCE;
    }

    /** The instance for the interface, or null when no class is registered or it can't be made. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            Class<?> impl;
            synchronized (serviceMap) {
                impl = serviceMap.get(type);
            }
            if (impl == null) {
                return null;
            }
            try {
                service = impl.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                return null;
            }
            services.put(type, service);
        }
        return (T) service;
    }

    public <T> T get(Class<T> type) {
        return getService(type);
    }
}
