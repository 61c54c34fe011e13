/*
 * Creates the shared refresh_time_sp PrefStore once, when the class is loaded, using
 * AppContextHolder.context.
 */
package app.ui;

import app.AppContextHolder;
import util2.PrefStore;

public final class RefreshTimeConfig {
    public static final PrefStore refreshTimeStore = new PrefStore(AppContextHolder.context, "refresh_time_sp");
}
