/*
 * Static Android helpers: a main-thread Handler that posts, delays and cancels Runnables,
 * package-presence checks through PackageManager, and signing-certificate fingerprints. init must
 * run before any runOnUIThread or cancelRunOnUIThread call, because those calls use the shared
 * handler that init builds from the context's main looper.
 */
package com.telvolor.common.ad.dsp;

import app.AppContextHolder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class AndroidUtilities {
    /**
     * Null until init assigns it; volatile so that a handler created on one thread is seen by
     * callers on other threads.
     */
    private static volatile Handler applicationHandler;

    public static void cancelRunOnUIThread(Runnable runnable) {
        applicationHandler.removeCallbacks(runnable);
    }

    public static boolean checkApkExist(Context context, String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            // Flag 8192 is PackageManager.MATCH_UNINSTALLED_PACKAGES, so a package removed with
            // its data kept still counts as present here, unlike in isAppInstalled.
            context.getPackageManager().getApplicationInfo(str, 8192);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getSha1(Context context) {
        try {
            // Flag 64 is GET_SIGNATURES; only the first signer certificate is hashed.
            byte[] byteArray = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toByteArray();
            MessageDigest instance = MessageDigest.getInstance("SHA1");
            instance.update(byteArray);
            byte[] digest = instance.digest();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Each byte becomes two uppercase hex digits and a colon: 0x0a gives "A", which is
                // padded to "0A:".
                String upperCase = Integer.toHexString(digest[i] & 255).toUpperCase(Locale.US);
                if (upperCase.length() == 1) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(upperCase);
                stringBuffer.append(":");
            }
            String stringBuffer2 = stringBuffer.toString();
            // Drops the trailing colon, so a 20-byte SHA-1 digest yields 59 characters in the form
            // "0A:1F:...".
            return stringBuffer2.substring(0, stringBuffer2.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void init(Context context) {
        applicationHandler = new Handler(context.getMainLooper());
    }

    public static boolean isAppInstalled(Context context, String str) {
        try {
            context.getPackageManager().getApplicationInfo(str, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void printJksHashAndSha(Context context) {
        try {
            // Hashes every signature of the package named by AppContextHolder.appContext, which
            // need not be the context argument, and prints each digest Base64-encoded; a failure
            // is printed, and the SHA-1 line still follows.
            for (Signature signature : context.getPackageManager().getPackageInfo(AppContextHolder.appContext.getPackageName(), 64).signatures) {
                MessageDigest instance = MessageDigest.getInstance("SHA");
                instance.update(signature.toByteArray());
                System.out.println("devtag :hash:" + Base64.encodeToString(instance.digest(), 0));
            }
        } catch (Exception e) {
            System.out.println("devtag hash:" + e.getMessage());
        }
        String sha1 = getSha1(context);
        System.out.println("devtag sha1:" + sha1);
    }

    public static void runOnUIThread(Runnable runnable) {
        runOnUIThread(runnable, 0L);
    }

    public static void runOnUIThread(Runnable runnable, long delayMillis) {
        // A zero delay uses post, which queues the runnable at once; any other value goes through
        // postDelayed.
        if (delayMillis == 0) {
            applicationHandler.post(runnable);
        } else {
            applicationHandler.postDelayed(runnable, delayMillis);
        }
    }
}
