// Stand-in for the WMRouter library (io.github.meituan-dianping:router, which no registry here serves),
// under the package names the app imports: only the members the app calls. The factory services are made with.
package factory;

public final class FactoryConfig {
    public static volatile ObjectFactory factory = DefaultObjectFactory.INSTANCE;

    private FactoryConfig() {
    }
}
