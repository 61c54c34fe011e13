/*
 * Static helpers for the DSP ad code and its app. They cover a calendar-day comparison,
 * remote-config feature flags, installed-app checks, package-name lookup from an APK file, and
 * file name and size taken from a URL. They also build a file path under a shared file store.
 * getFilePath is the only method that creates shared state: a FileStoreHolder instance built once
 * under a lock and reused by later calls.
 */
package com.telvolor.common.ad.dsp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.support.v4.media.d_2;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import app.AppContextHolder;

import com.google.android.play.core.assetpacks.a1_2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnero.core.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import storage.FileStore;
import storage.FileStoreHolder;

import tracking.RemoteConfigHolder;

import util2.Logger;

public class DspStateUtil {
    private final static String TAG = "Reward.Utils";
    public static final int APP_INSTALL_COMPLETE = 8;

    /**
     * Both times are cut to midnight with the default time zone before subtracting. Dividing by 24
     * hours and rounding absorbs 23- or 25-hour days. A time two days back gives 48 hours, so
     * dayCount is 2, which still returns true. A time later today or in the future gives 0 or
     * less, so the result is false, as it is on a ParseException.
     */
    public static boolean isYesterday(long time) {
        try {
            final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date today = dateFormat.parse(dateFormat.format(new java.util.Date(time)));
            Date thatDay = dateFormat.parse(dateFormat.format(new java.util.Date()));

            long dateDiff = thatDay.getTime() - today.getTime();
            long dayCount = Math.round(dateDiff / (24.0 * 60 * 60 * 1000));
            return (dayCount >= 1) ? true : false;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * These three flags read booleans straight from remote config with no local fallback.
     */
    public static boolean isShowFacebookLogin() {
        return RemoteConfigHolder.getRemoteConfig().getBoolean("enable_facebook_login");
    }

    public static boolean isShowGoogleLogin() {
        return RemoteConfigHolder.getRemoteConfig().getBoolean("enable_google_login");
    }

    public static boolean isShowPhoneLogin() {
        return RemoteConfigHolder.getRemoteConfig().getBoolean("enable_phone_login");
    }

    public static boolean dspCloudIsOpen() {
        String defaultDsp = RemoteConfigHolder.getRemoteConfig().getString("cloud_dsp_version_switch");
        Log.d("gg", "=====defaultDsp===" + defaultDsp);
        // An empty or unset switch leaves cloud DSP on.
        if (TextUtils.isEmpty(defaultDsp)) {
            return true;
        }
        Gson gson = new Gson();
        // The switch is a JSON array of strings.
        List<String> data = gson.fromJson(defaultDsp, new TypeToken<ArrayList<String>>() {
        }.getType());


        // The result of Utils.i, as a string, is matched against that list; a match turns cloud
        // DSP off, otherwise it stays on.
        String valString = "" + Utils.i(AppContextHolder.appContext);
        if (!TextUtils.isEmpty(valString) && data.contains(valString)) {
            Log.d("gg", "=====defaultDsp=return==false");
            return false;
        }
        Log.d("gg", "=====defaultDsp=return==true");
        return true;
    }

    public static boolean isInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        return AndroidUtilities.isAppInstalled(context, packageName);
    }

    public static boolean isInstalled2(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        final PackageManager pm = context.getPackageManager();
        // Only above Android Q does the method first scan activities that answer ACTION_MAIN with
        // MATCH_ALL. A match returns true at once. Otherwise, and on older versions, it falls back
        // to AndroidUtilities.isAppInstalled.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            final Intent filter = new Intent();
            filter.setAction(Intent.ACTION_MAIN);

            List<ResolveInfo> list = pm.queryIntentActivities(filter, PackageManager.MATCH_ALL);
            boolean tempApp = false;
            for (ResolveInfo ri : list) {
                if (packageName.equals(ri.activityInfo.packageName)) {
                    tempApp = true;
                    return tempApp;
                }
            }
        }
        return AndroidUtilities.isAppInstalled(context, packageName);
    }

    public static String getFileNameFromURL(String url) {
        // The name is guessed from the URL alone, with no content disposition or MIME type given.
        String filename = URLUtil.guessFileName(url, null, null);
        return filename;
    }

    public static long getFileSizeFromURL(String urlString) {
        // An empty or malformed URL yields 0. getContentLength returns -1 when the server gives no
        // length, and that -1 is passed through.
        int size = 0;
        if (TextUtils.isEmpty(urlString)) {
            return 0;
        }
        URL url = null;
        try {
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (url == null) {
            return 0;
        }

        HttpURLConnection urlc = null;
        try {
            // getContentLength connects and reads the response headers, so this call blocks on the
            // network. The connection is always disconnected in finally.
            urlc = (HttpURLConnection) url.openConnection();
            size = urlc.getContentLength();
        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            if (urlc != null) {
                urlc.disconnect();
            }
        }
        return size;
    }


    /**
     * 获取apk file的包名
     * @param context
     * @param apkPath
     * @return package name
     */
    public static String getPackageName(Context context, String apkPath) {
        // Every failure path returns an empty string: an empty path, no package manager, an
        // unreadable archive, no application info, or any exception.
        if (TextUtils.isEmpty(apkPath)) return "";
        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath,
                        PackageManager.GET_ACTIVITIES);
                if (packageInfo != null) {
                    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                    if (applicationInfo != null)
                        return applicationInfo.packageName;
                    Logger.warn(TAG, "getPackageName : can not get application info");
                    return "";
                } else {
                    Logger.warn(TAG, "getPackageName : can not get package info");
                    return "";
                }
            } else {
                Logger.warn(TAG, "getPackageName : can not get package manager");
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 按照规则自动生成的路径名
     * @param fileName
     * @return filepath
     */
    public static String getFilePath(String fileName){
        StringBuilder sb = new StringBuilder();
        // Lazily create the shared file store
        if (FileStoreHolder.instance == null) {
            synchronized (FileStoreHolder.class) {
                if (FileStoreHolder.instance == null) {
                    FileStoreHolder.instance = a1_2.A0(AppContextHolder.appContext);
                    Logger.info("FileStore", "FileStore inited");
                }
            }
        }
        FileStore store = FileStoreHolder.instance;
        a1_2.M1(store.root);
        // The mkdirs result is not checked, so the path is returned even if the directory could
        // not be made.
        if (!store.root.exists()) {
            store.root.mkdirs();
        }
        // The path is built from the builder holding store.root, File.separator and fileName.
        return d_2.s(sb.append(store.root), File.separator, fileName);
    }
}
