/*
 * Names cache subdirectories for separate uses and creates them on demand. Each constant carries a
 * folder name and whether external cache storage is preferred. createDirectory resolves the base
 * directory, appends the folder name and makes any missing folders, logging rather than throwing
 * when no base directory exists.
 */
package com.example.framework_login.net;

import app.AppContextHolder;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import util2.Logger;

public enum Cache {

    TempImage("temp_image", true),

    // okHttp on disk cache
    OkHttp("okhttp", false);

    private final String dirName;

    private final boolean preferExternal;

    Cache(String dirName, boolean preferExternal) {
        this.dirName = dirName;
        this.preferExternal = preferExternal;
    }

    private File getCacheDirectory(boolean preferExternal) throws IOException {
        Context context = AppContextHolder.appContext;
        // getExternalCacheDir can return null, for example when shared storage is not mounted. In
        // that case the code falls back to internal cache, as it does when external storage is not
        // preferred.
        File appCacheDir = preferExternal ? context.getExternalCacheDir() : null;
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir == null) {
            throw new IOException("Unable get cache directory");
        }
        return appCacheDir;
    }

    private File getDirectory() throws IOException {
        File appCacheDir = getCacheDirectory(preferExternal);
        return new File(appCacheDir, dirName);
    }

    public File createDirectory() {
        File file = null;
        try {
            file = getDirectory();
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (IOException e) {
            Logger.logThrowable(Log.ERROR, "create directory fail", e);
        }
        // Returns null when no cache directory could be found, so callers must handle a null File.
        return file;
    }
}
