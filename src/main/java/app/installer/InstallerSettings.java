/*
 * Preference store opened under the name installer_setting for the given Context through
 * PrefStore.
 */
package app.installer;

import android.content.Context;

import util2.PrefStore;

public final class InstallerSettings extends PrefStore {
    public InstallerSettings(final Context context) {
        super(context, "installer_setting");
    }
}
