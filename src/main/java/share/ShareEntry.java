package share;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

/** One share target: an app that takes the share intent, or the "copy.link" cell. */
public class ShareEntry {

    public final String packageName;
    public final String name;
    public final Drawable icon;
    /** The channel reported for a share: the target's package. */
    public final String channel;

    public ShareEntry(String packageName, String name, Drawable icon) {
        this.packageName = packageName;
        this.name = name;
        this.icon = icon;
        this.channel = packageName;
    }

    public ShareEntry(ResolveInfo resolveInfo, PackageManager packageManager) {
        this(resolveInfo.activityInfo.packageName,
                String.valueOf(resolveInfo.loadLabel(packageManager)),
                resolveInfo.loadIcon(packageManager));
    }
}
