/*
 * Builds one constant key from "cond_pre" and KeyConstants.keySuffix when the class is
 * initialized.
 */
package util;

import keys.KeyConstants;

public final class CondKeys {
    public static final String condPreKey = android.support.v4.media.c_2.l("cond_pre", KeyConstants.keySuffix);
}
