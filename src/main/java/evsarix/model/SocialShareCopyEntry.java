/*
 * Share-grid entry for the copy-link cell, built from a string resource and a drawable resource.
 */
package evsarix.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class SocialShareCopyEntry extends SocialShareBaseEntry {
    public SocialShareCopyEntry(String name, @StringRes int labelRes, @DrawableRes int iconRes) {
        super(name, labelRes, iconRes);
    }
}
