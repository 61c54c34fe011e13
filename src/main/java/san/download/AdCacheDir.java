/*
 * Finds and remembers a directory for downloaded ad files, then maps each URL to a file inside it.
 * The directory is looked up lazily under a class lock, with the static string checked once before
 * the lock and again inside it. A thrown exception stores "none", so later calls return empty
 * without retrying. cacheFile and tempFile build names from the URL's hash code plus the extension
 * of its last path segment, and cacheFile adds ".tmp". isCachedFile looks for the tempFile name.
 */
package san.download;

import android.os.Environment;
import android.support.v4.media.b_2;
import android.text.TextUtils;

import com.brivatix.utils.ContextHolder;

public class AdCacheDir {
    /**
     * Empty means not resolved yet and "none" means the lookup threw; if the lookup finds nothing
     * without throwing, the value stays empty and the next call tries again.
     */
    private static String cachedDir = "";

    private static String cacheDir() {
        // Fast path without the lock; the same two checks repeat inside the lock so that threads
        // which waited reuse the result instead of resolving again.
        if ("none".equals(cachedDir)) return "";
        if (!TextUtils.isEmpty(cachedDir)) return cachedDir;

        synchronized (AdCacheDir.class) {
            if ("none".equals(cachedDir)) return "";
            if (!TextUtils.isEmpty(cachedDir)) return cachedDir;

            try {
                // Any one of these suffices: storage mounted, storage not removable, or storage
                // emulated.
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                        !Environment.isExternalStorageRemovable() ||
                        Environment.isExternalStorageEmulated()) {
                    // The app-specific external ".ad" folder is preferred, and externalDir is only
                    // the fallback when the platform returns null for it.
                    if (ContextHolder.getContext().getExternalFilesDir(".ad") != null) {
                        cachedDir = ContextHolder.getContext()
                                .getExternalFilesDir(".ad").getAbsolutePath();
                    } else {
                        String dir = externalDir();
                        if (!TextUtils.isEmpty(dir)) {
                            cachedDir = dir;
                        }
                    }
                }
            } catch (Exception e) {
                // 设置标记，不再重试
                cachedDir = "none";
                return "";
            }
        }

        return cachedDir;
    }

    /**
     * Builds "<storage root>/Android/data/<package>/files", creating it if needed, and returns
     * that path plus "/.ad"; the ".ad" folder itself is not created here, and "" comes back when
     * storage is not mounted or the folder cannot be made.
     */
    private static String externalDir() {
        String sdCard = "";

        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    sdCard = Environment.getExternalStorageDirectory().getAbsolutePath();
                }
            }
        } catch (Exception ignored) {
        }

        if (!TextUtils.isEmpty(sdCard)) {
            san.aq.ContentSource dir = san.aq.ContentSource.fromPath(
                    b_2.p(sdCard, "/Android/data/")
                            .append(ContextHolder.getContext().getPackageName())
                            .append("/files/")
                            .toString());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (dir.exists()) {
                return dir.getPath() + "/.ad";
            }
        }
        return "";
    }

    public static boolean hasCacheDir() {
        return !TextUtils.isEmpty(cacheDir());
    }

    public static san.aq.ContentSource cacheFile(String url) {
        if (url == null) return null;
        san.aq.ContentSource cacheDir = san.aq.ContentSource.fromPath(cacheDir());
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        String name = url.substring(url.lastIndexOf("/"));
        String suff = "";
        if (name.contains(".")) {
            suff = name.substring(name.lastIndexOf("."));
        }
        return san.aq.ContentSource.child(cacheDir, url.hashCode() + suff + ".tmp");
    }

    public static san.aq.ContentSource tempFile(String url) {
        if (url == null) return null;

        san.aq.ContentSource cacheDir = san.aq.ContentSource.fromPath(cacheDir());
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        String name = url.substring(url.lastIndexOf("/"));
        String suff = "";
        if (name.contains(".")) {
            suff = name.substring(name.lastIndexOf("."));
        }
        // Same naming as cacheFile but without ".tmp", so for one URL the two files differ only by
        // that ending.
        return san.aq.ContentSource.child(cacheDir, url.hashCode() + suff);
    }

    public static boolean isInCacheDir(String path) {
        if (TextUtils.isEmpty(path)) return false;
        String dir = cacheDir();
        if (TextUtils.isEmpty(dir)) return false;
        // This is a substring test. While no directory is resolved, no path matches.
        return path.contains(dir);
    }

    /**
     * Checks for the tempFile name, not the ".tmp" cacheFile name. Any exception, such as a URL
     * without "/", ends in false.
     */
    public static boolean isCachedFile(String url) {
        if (TextUtils.isEmpty(url)) return false;
        try {
            san.aq.ContentSource cacheDir = san.aq.ContentSource.fromPath(cacheDir());
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            String name = url.substring(url.lastIndexOf("/"));
            String suff = "";
            if (name.contains(".")) {
                suff = name.substring(name.lastIndexOf("."));
            }

            san.aq.ContentSource file = san.aq.ContentSource.child(cacheDir, url.hashCode() + suff);

            return file != null && file.exists();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
