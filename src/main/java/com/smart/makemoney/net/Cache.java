package com.smart.makemoney.net;

import android.content.Context;
import android.util.Log;

import com.google.android.play.core.assetpacks.a1_2;

import app.makemoney.MakeMoneyMgr;

import java.io.File;
import java.io.IOException;

/**
 * Named cache subfolders. TempImage tries external storage first; OkHttp always uses internal
 * storage.
 */
public enum Cache {
    TempImage("temp_image", true),
    OkHttp("okhttp", false);

    private final String dirName;
    private final boolean preferExternal;

    Cache(String dirName, boolean preferExternal) {
        this.dirName = dirName;
        this.preferExternal = preferExternal;
    }

    /**
     * Falls back to internal storage when external is not preferred or not mounted. Throws only if
     * both are unavailable.
     */
    private File getCacheDirectory(boolean preferExternal) throws IOException {
        Context context = MakeMoneyMgr.INSTANCE.getContext();

        // First try getting external cache dir (if the caller prefers that)
        File dir = preferExternal ? context.getExternalCacheDir() : null;

        // If the caller prefers internal storage or external storage is not available, fallback to internal storage
        if (dir == null) {
            dir = context.getCacheDir();
        }

        // If both external and internal storage is not available, we throw an exception
        if (dir == null) {
            throw new IOException("Unable get cache directory");
        }

        return dir;
    }

    private File getDirectory() throws IOException {
        File cacheDir = getCacheDirectory(preferExternal);
        File customCacheDir = new File(cacheDir, dirName);

        return customCacheDir;
    }

    /**
     * Returns null only when no cache root could be obtained, so callers must check for null.
     * Otherwise it returns the subfolder File.
     */
    public File createDirectory() {
        File dir = null;
        try {
            dir = getDirectory();
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (IOException e) {
            String message = e.toString();
            if (a1_2.x1()) {
                Log.e("create directory fail", message);
            }
        }
        return dir;
    }
}
