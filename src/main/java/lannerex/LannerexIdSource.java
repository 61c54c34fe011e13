package lannerex;

/**
 * Implementations return the lannerex id and a separate fallback id.
 */
public interface LannerexIdSource {

    String getLannerexId();
    String getFallbackId();
}
