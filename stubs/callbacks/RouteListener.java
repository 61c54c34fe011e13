// Stand-in for the WMRouter library (io.github.meituan-dianping:router, which no registry here serves),
// under the package names the app imports: only the members the app calls. Told when a route started from a
// proxy activity ends.
package callbacks;

public interface RouteListener {
}
