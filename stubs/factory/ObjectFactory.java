// Stand-in for the WMRouter library (io.github.meituan-dianping:router, which no registry here serves),
// under the package names the app imports: only the members the app calls. Makes the instances of services.
package factory;

public interface ObjectFactory {
    <T> T create(Class<T> type) throws Exception;
}
