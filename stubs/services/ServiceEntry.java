// Stand-in for the WMRouter library (io.github.meituan-dianping:router, which no registry here serves),
// under the package names the app imports: only the members the app calls. One implementation of a service interface.
package services;

public final class ServiceEntry {
    public final Class<?> implementationClass;
    public final boolean singleton;

    public ServiceEntry(Class<?> implementationClass, boolean singleton) {
        this.implementationClass = implementationClass;
        this.singleton = singleton;
    }
}
