/*
 * Holds a package name, a version code and optional string extras for one CPI item, and renders
 * them as a debug string.
 */
package san.v;

import java.util.HashMap;
import java.util.Map;

import san.track.CpiUtils;

public final class CpiItem {
    protected String packageName;
    protected int versionCode;
    private Map<String, Object> extras;

    public final void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * The key goes to CpiUtils.checkNotNull first. A null value is ignored, and the map is created
     * with capacity 2 only on the first stored value, so it stays null if nothing was put.
     */
    public final void putExtra(String key, String value) {
        CpiUtils.checkNotNull((Object) key);
        if (value != null) {
            if (this.extras == null) {
                this.extras = new HashMap(2);
            }

            this.extras.put(key, value);
        }
    }

    @Override
    public final String toString() {
        return "CPIItem{mPackageName='" + this.packageName + '\'' + ", mName='" + null + '\'' + ", mVersionCode=" + this.versionCode + ", mVersionName='" + null + '\'' + ", mSplitNames=" + null + ", mFilePath='" + null + '\'' + ", mFileSize=" + 0 + ", mExtras=" + this.extras + '}';
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
