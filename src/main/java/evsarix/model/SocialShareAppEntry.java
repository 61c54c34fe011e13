/*
 * Share-grid entry for one activity that can receive the share Intent.
 */
package evsarix.model;

import android.content.pm.ResolveInfo;

public class SocialShareAppEntry extends SocialShareBaseEntry{
    public SocialShareAppEntry(ResolveInfo info) {
        super(info);
    }
}
