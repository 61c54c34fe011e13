// Stand-in for the WMRouter library (io.github.meituan-dianping:router, which no registry here serves),
// under the package names the app imports: only the members the app calls. Makes an instance with the no-argument
// constructor.
package factory;

public final class DefaultObjectFactory implements ObjectFactory {
    public static final DefaultObjectFactory INSTANCE = new DefaultObjectFactory();

    @Override
    public <T> T create(Class<T> type) throws Exception {
        return type.getDeclaredConstructor().newInstance();
    }
}
