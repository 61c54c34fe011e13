/*
 * Adds a package name to an underscore-separated list stored under pkg_name_save in the
 * pkg_settings store. An empty stored value is replaced by the name; otherwise the name is
 * appended only when the list does not already contain it.
 */
package san.j;

import android.support.v4.media.b_2;
import android.text.TextUtils;

import com.brivatix.ads.Task;
import com.brivatix.utils.ContextHolder;
import com.brivatix.utils.SettingsHelper;

/**
 * 包名保存任务。
 */
final class PkgNameSaveTask extends Task {
    final String pkgName;
    /**
     * 包名保存任务。
     * @param pkgName 包名
     */
    public PkgNameSaveTask(String pkgName) {
        this.pkgName = pkgName;
    }

    @Override
    public final void execute() {
        final SettingsHelper settings = new SettingsHelper(ContextHolder.getContext(), "pkg_settings");
        final String key = "pkg_name_save";
        String value = settings.getString(key, "");
        if (TextUtils.isEmpty(value)) {
            value = pkgName;
        } else {
            // contains is a substring test, so a name that is part of a stored one, such as com.a
            // inside com.ab, is not appended.
            if (!value.contains(pkgName)) {
                value = b_2.p(value, "_").append(pkgName).toString();
            }
        }

        new SettingsHelper(ContextHolder.getContext(), "pkg_settings").putString("pkg_name_save", value);
    }
}
