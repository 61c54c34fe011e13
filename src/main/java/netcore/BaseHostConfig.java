package netcore;

/**
 * The hosts of one server, one per build type; a subclass picks one in getHost.
 */
public abstract class BaseHostConfig {

    public static final String HOST_PROPERTY = "dailynews.host";

    public String productionHost;
    public String releaseHost;
    public String alphaHost;
    public String testHost;
    public String devHost;

    public abstract String getHost(boolean isPushData);

    /**
     * The production host for push data, the release host otherwise; the system property
     * {@value #HOST_PROPERTY}, when set, takes their place (it points the app at a server on this
     * machine).
     */
    public String getReleaseHost(boolean isPushData) {
        String host = System.getProperty(HOST_PROPERTY);
        if (host != null && !host.isEmpty()) {
            return host;
        }
        return isPushData ? productionHost : releaseHost;
    }
}
