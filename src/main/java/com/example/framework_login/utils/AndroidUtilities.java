/*
 * Static Android helpers: a main-looper Handler for posting work to the UI thread, an
 * installed-package check, and logging or computing digests of the app's signing certificate. init
 * must run before runOnUIThread or cancelRunOnUIThread, because the handler starts as null and
 * those calls would throw NullPointerException. printJksHashAndSha logs a Base64 digest for each
 * signature and then the colon-separated SHA1 produced by getSha1.
 */
package com.example.framework_login.utils;

import app.AppContextHolder;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class AndroidUtilities {
    /**
     * Volatile so that a handler set by init on one thread is seen by callers posting from other
     * threads.
     */
    private static volatile Handler applicationHandler = null;

    public static void init(Context context){
        applicationHandler = new Handler(context.getMainLooper());
    }

    public static void runOnUIThread(Runnable runnable) {
        runOnUIThread(runnable,0);
    }

    public static void runOnUIThread(Runnable runnable, long delay) {
        // A zero delay queues the runnable at the end of the main queue; any other delay goes
        // through postDelayed.
        if (delay == 0) {
            applicationHandler.post(runnable);
        } else {
            applicationHandler.postDelayed(runnable,delay);
        }
    }

    /**
     * Removes only pending posts of this same Runnable instance.
     */
    public static void cancelRunOnUIThread(Runnable runnable) {
        applicationHandler.removeCallbacks(runnable);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // A lookup that throws NameNotFoundException is read as "not installed".
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void printJksHashAndSha(final Context context) {
        try {
            // The package name comes from AppContextHolder.appContext, while the PackageManager
            // comes from the context passed in.
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    AppContextHolder.appContext.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (android.content.pm.Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("kestrel :", "hash:" + Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (Exception e) {
            Log.e("kestrel ", "hash:" + e.getMessage());
        }
        Log.e("kestrel", "sha1:" + AndroidUtilities.getSha1(context));
    }

    /**
     * Returns the SHA1 fingerprint of the app's signing certificate, bytes separated by ':'.
     */
    public static String getSha1(Context context){
        String result = null;
        try {
            // Only the first signature is digested.
            Signature sig = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0];
            byte[] publicKey = sig.toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publickey = md.digest(publicKey);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publickey.length ; i++) {
                // Masking with 0xFF turns signed bytes into 0..255 before hex conversion: byte -1
                // becomes "FF", and byte 10 becomes "A", which is then padded to "0A".
                result = Integer.toHexString(0xFF & publickey[i]).toUpperCase(Locale.US);
                hexString.append(result.length() == 1 ? "0" + result : result).append(":");
            }
            result = hexString.toString();
            // Drops the trailing colon, so a 20-byte SHA1 yields 59 characters such as
            // "AB:CD:...:EF".
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the package lookup or the algorithm lookup fails.
        return null;
    }
}
