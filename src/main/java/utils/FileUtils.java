package utils;

import java.io.File;

/** Directory helpers for the cache settings. */
public final class FileUtils {

    private FileUtils() {
    }

    /** Deletes everything inside dir, keeping dir itself. */
    public static void clearDir(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                clearDir(child);
            }
            child.delete();
        }
    }

    /** The total size in bytes of the files under dir. */
    public static long getDirSize(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return dir != null && dir.isFile() ? dir.length() : 0L;
        }
        long size = 0L;
        for (File child : children) {
            size += child.isDirectory() ? getDirSize(child) : child.length();
        }
        return size;
    }
}
