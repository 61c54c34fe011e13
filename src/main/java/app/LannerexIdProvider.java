package app;

import lannerex.ContentLannerexIdSource;

/** The app's lannerex id (kept in prefs "lannerex_settings"; see lannerex.ContentLannerexIdSource). */
public final class LannerexIdProvider {
    private static final ContentLannerexIdSource SOURCE = new ContentLannerexIdSource();

    private LannerexIdProvider() {
    }

    public static String getLannerexId() {
        return SOURCE.getLannerexId();
    }
}
