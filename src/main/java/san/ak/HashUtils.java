/*
 * Computes an MD5 hash of a ContentSource by streaming it in 8 KB chunks. One MessageDigest is
 * created lazily under a lock and cloned for each call, so separate calls normally keep separate
 * digest state. If cloning fails, the shared instance is used directly. Null comes back for a null
 * source, an unavailable algorithm or a read error.
 */
package san.ak;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import san.aq.ContentSource;
import san.log.Logger;

public final class HashUtils {
    private static MessageDigest md5Digest;

    /**
     * Opens the source itself and feeds each chunk until read returns -1. digest() also resets the
     * instance, so a shared digest starts clean after a successful run. The finally block closes
     * the source whether opening, reading or hashing failed.
     */
    private static byte[] computeDigest(MessageDigest digest, ContentSource source) {
        System.currentTimeMillis();
        byte[] buffer = new byte[8192];
        try {
            source.open(ContentSource.OpenMode.Read);
            while (true) {
                int len = source.read(buffer);
                if (len == -1) {
                    break;
                }
                digest.update(buffer, 0, len);
            }
            return digest.digest();
        } catch (FileNotFoundException ex) {
            Logger.logError("HashUtils", ex.getMessage(), ex);
            return null;
        } catch (IOException ex2) {
            Logger.logError("HashUtils", ex2.getMessage(), ex2);
            return null;
        } finally {
            source.close();
            System.currentTimeMillis();
        }
    }

    public static byte[] md5(ContentSource source) {
        if (source == null) {
            return null;
        }
        MessageDigest tmpDigest = getMd5Digest();
        MessageDigest digest = tmpDigest;
        if (tmpDigest != null) {
            try {
                digest = (MessageDigest) tmpDigest.clone();
            } catch (Exception e) {
                // the shared digest is used when it cannot be cloned
            }
        }
        return digest != null ? computeDigest(digest, source) : null;
    }

    /**
     * synchronized keeps concurrent first calls from creating separate instances. If MD5 is
     * unavailable the field stays null, and each later call tries getInstance again.
     */
    private static synchronized MessageDigest getMd5Digest() {
        if (md5Digest == null) {
            try {
                md5Digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException ex) {
                Logger.logError("HashUtils", ex.getMessage(), ex);
            }
        }
        return md5Digest;
    }

    private HashUtils() {
    }
}
