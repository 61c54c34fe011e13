/*
 * Data for one share-grid cell: a package or entry name, a display label and an icon. These are
 * filled either from resource IDs or from a resolved activity.
 */
package evsarix.model;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import app.AppContextHolder;

import com.ralbefen.R;

public class SocialShareBaseEntry {
    /**
     * These two fields hold the loaded label text and drawable, not resource IDs.
     */
    public String mLabelRes;
    public Drawable mIconRes;
    public String mName;

    public SocialShareBaseEntry(String name, int labelId, int iconId) {

        mName = name;
        mLabelRes = app.AppContextHolder.appContext.getString(labelId);
        mIconRes = AppCompatResources.getDrawable(app.AppContextHolder.appContext, iconId);

    }

    public SocialShareBaseEntry(ResolveInfo info) {
        PackageManager pm = AppContextHolder.appContext.getPackageManager();
        // A null ResolveInfo yields an empty name and label with the common background icon.
        mName = info == null ? "" : info.activityInfo.packageName;
        mLabelRes = info == null ? "" : info.loadLabel(pm).toString();
        mIconRes = info == null ?
                AppCompatResources.getDrawable(AppContextHolder.appContext, R.drawable.common_icon_bg) : info.loadIcon(pm);

    }
}
