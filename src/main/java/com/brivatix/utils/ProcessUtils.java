/*
 * Finds the current process name and checks whether this is the app's main process. isMainProcess
 * compares the name from getProcessName with a name configured through AdSourceHelper, or with the
 * package name when none is configured. On API 28 and later the name comes from the static
 * Application.getProcessName; earlier versions read it by reflection through the loaded APK and
 * activity thread. Static fields keep the configured name and the pre-28 name across calls.
 */
package com.brivatix.utils;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.brivatix.ads.AdSourceHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Android处理进程名的实用程序类。
 *
 */

public final class ProcessUtils {

    @Nullable
    private static String cachedProcessName = null;

    /**
     * Stays null, and is looked up again on the next call, while the lookup returns null; an empty
     * value falls back to the package-name check.
     */
    private static String sProcessName = null;

    // 1. The result is 'true', when the process is main process.
    // 2. The result is 'true', when the application  certainly run on one process.
    public static boolean isMainProcess(Context context) {
        if (context == null) {
            return false;
        }

        if (sProcessName == null) {
            sProcessName = AdSourceHelper.getAdSourceValueByKey(context, "com.brivatix.process");
        }

        String processName = getProcessName(context);
        String packageName = context.getPackageName();

        // 当配置的进程名不为空的时候，则不再根据包名来判断是否为主进程
        if (!TextUtils.isEmpty(sProcessName)) {
            // Once a name is configured, a process named after the package counts as main only if
            // it matches that name.
            return TextUtils.equals(sProcessName, processName);
        }
        // An unreadable process name is null here, so the result is false.
        return TextUtils.equals(packageName, processName);
    }

    // 返回给定上下文的当前进程的名称。
    // 1. The result is null, when the process name can't be read.
    @Nullable
    public static String getProcessName(Context context) {
        if (cachedProcessName != null) {
            return cachedProcessName;
        }

        String processName = null;

        // Results on API 28 and later are not stored in cachedProcessName, so every call repeats
        // the reflective lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return getProcessNameByApplication();
        }

        Context appContext = context.getApplicationContext();
        if (appContext instanceof Application) {
            Application application = (Application) appContext;
            processName = getProcessNameByActivityThread(application);
            // A null result is stored as well, but the check above treats null as not cached, so a
            // failed read is retried on the next call.
            cachedProcessName = processName;
        }

        return processName;
    }

    @Nullable
    private static String getProcessNameByApplication() {
        String processName = null;

        try {
            Method method = Application.class.getMethod("getProcessName");
            processName = (String) method.invoke(null);

        } catch (Exception e) {
        }

        return processName;
    }

    @Nullable
    private static String getProcessNameByActivityThread(Application application) {
        String processName = null;

        try {
            Field loadedApkField = application.getClass().getField("mLoadedApk");
            loadedApkField.setAccessible(true);
            Object loadedApk = loadedApkField.get(application);

            Field activityThreadField = loadedApk.getClass().getDeclaredField("mActivityThread");
            activityThreadField.setAccessible(true);
            Object activityThread = activityThreadField.get(loadedApk);

            Method getProcessNameMethod = activityThread.getClass().getDeclaredMethod("getProcessName");
            // Any exception along this chain leaves processName null.
            processName = (String) getProcessNameMethod.invoke(activityThread);

        } catch (Exception e) {
        }

        return processName;
    }

}
