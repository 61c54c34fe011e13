/*
 * Clears a stale WebView data lock file at dataDir/app_webview<suffix>/webview_data.lock. For
 * example, suffix "_p1" gives …/app_webview_p1/webview_data.lock. If the file exists, it tries to
 * take an exclusive lock. If it succeeds, the lock is released at once and the file is left as it
 * is. Otherwise the file is deleted and recreated empty. try-with-resources closes the file and
 * its channel on every path.
 */
package com.telvolor.dailynews.util;

import android.content.Context;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public final class WebViewLockCleaner {
    public static void clearWebViewLock(Context context, String suffix) {
        String lockFilePath = context.getDataDir().getAbsolutePath() + "/app_webview" + suffix + "/webview_data.lock";
        File lockFile = new File(lockFilePath);
        if (lockFile.exists()) {
            try (RandomAccessFile randomAccessFile = new RandomAccessFile(lockFile, "rw")) {
                FileChannel channel = randomAccessFile.getChannel();
                // tryLock returns null when another process holds the lock. It throws
                // OverlappingFileLockException if this process already holds one, which leads to
                // the catch branch below.
                FileLock lock = channel.tryLock();
                if (lock != null) {
                    lock.close();
                } else {
                    // The file is recreated only if the delete succeeded and nothing has recreated
                    // it since. Errors during recreation are printed and ignored.
                    boolean isDeleted = lockFile.delete();
                    if (isDeleted) {
                        try {
                            if (!lockFile.exists()) {
                                lockFile.createNewFile();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Force delete the lock file if we get an exception
                boolean isDeleted = lockFile.exists() ? lockFile.delete() : false;
                if (isDeleted) {
                    try {
                        if (!lockFile.exists()) {
                            lockFile.createNewFile();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }
}
