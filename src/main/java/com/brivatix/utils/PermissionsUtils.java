/*
 * Checks whether the app may use shared storage, and keeps a process-wide permission action set
 * from outside. On API 30 and above, all-files access alone decides. Below that, either the write
 * or the read external-storage grant is enough.
 */
package com.brivatix.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.brivatix.ads.base.IPermissionAction;

public final class PermissionsUtils {
    private static IPermissionAction permissionAction;

    private static boolean checkPermission(@Nullable Context context, @NonNull String str) {
        // Below API 23 this returns true even with a null context. From API 23 on, a null context
        // gives false, and 0 is PackageManager.PERMISSION_GRANTED.
        return (Build.VERSION.SDK_INT < 23) || (context != null && ContextCompat.checkSelfPermission(context, str) == 0);
    }

    public static void setPermissionAction(IPermissionAction iPermissionAction) {
        permissionAction = iPermissionAction;
    }

    public static boolean hasStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        // The read check runs only when the write check fails.
        return checkPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") || checkPermission(context, "android.permission.READ_EXTERNAL_STORAGE");
    }

    public interface IPermissionCallBack {
        void onResult(boolean z);
    }
}
