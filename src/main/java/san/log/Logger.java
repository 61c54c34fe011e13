/*
 * Static logging facade over android.util.Log. The many short and long method names are aliases
 * that each map to Log.d, Log.i, Log.w or Log.e. The two tagless error methods use the fixed tag
 * SAN. The stored level only drives isDebug; the write methods do not check it, so each call
 * writes at its own priority whatever the level.
 */
package san.log;

import android.util.Log;

/** The ad SDK's log helper: writes to android.util.Log under the given tag. */
public final class Logger {

    private Logger() {
    }

    /**
     * Starts at INFO, so isDebug is false until setLogLevel lowers the level to DEBUG or VERBOSE.
     */
    private static int logLevel = Log.INFO;

    public static boolean isDebug() {
        // Android priorities rise from VERBOSE (2) through DEBUG (3) to INFO (4), so a level of 3
        // gives true and a level of 4 gives false.
        return logLevel <= Log.DEBUG;
    }

    public static boolean isDebugMode() {
        // Alias that returns the same result as isDebug.
        return isDebug();
    }

    /** The lowest android.util.Log priority that counts as debug output. */
    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" rather than passing null on to
        // Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, Throwable tr) {
        // The throwable's toString becomes the message, and the throwable itself is passed on so
        // its stack trace is logged.
        Log.d(tag, String.valueOf(tr), tr);
    }

    public static void d(String tag, String msg, Throwable tr) {
        // Here msg is passed through unchanged, unlike in the two-argument forms.
        Log.d(tag, msg, tr);
    }

    public static void debug(String tag, String msg) {
        // Same as d; debug, log and logDebug all write at DEBUG priority.
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, Throwable tr) {
        Log.d(tag, String.valueOf(tr), tr);
    }

    public static void debug(String tag, String msg, Throwable tr) {
        Log.d(tag, msg, tr);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String tag, Throwable tr) {
        Log.d(tag, String.valueOf(tr), tr);
    }

    public static void log(String tag, String msg, Throwable tr) {
        Log.d(tag, msg, tr);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logDebug(String tag, Throwable tr) {
        Log.d(tag, String.valueOf(tr), tr);
    }

    public static void logDebug(String tag, String msg, Throwable tr) {
        Log.d(tag, msg, tr);
    }

    public static void i(String tag, String msg) {
        // i and info both write at INFO priority.
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String tag, Throwable tr) {
        Log.i(tag, String.valueOf(tr), tr);
    }

    public static void i(String tag, String msg, Throwable tr) {
        Log.i(tag, msg, tr);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, Throwable tr) {
        Log.i(tag, String.valueOf(tr), tr);
    }

    public static void info(String tag, String msg, Throwable tr) {
        Log.i(tag, msg, tr);
    }

    public static void w(String tag, String msg) {
        // w and warn both write at WARN priority.
        Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, Throwable tr) {
        Log.w(tag, String.valueOf(tr), tr);
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void warn(String tag, Throwable tr) {
        Log.w(tag, String.valueOf(tr), tr);
    }

    public static void warn(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }

    public static void e(String tag, String msg) {
        // e, error, logError and logException all write at ERROR priority.
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable tr) {
        Log.e(tag, String.valueOf(tr), tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, Throwable tr) {
        Log.e(tag, String.valueOf(tr), tr);
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logError(String tag, Throwable tr) {
        Log.e(tag, String.valueOf(tr), tr);
    }

    public static void logError(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static void logException(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logException(String tag, Throwable tr) {
        Log.e(tag, String.valueOf(tr), tr);
    }

    public static void logException(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static void error(Throwable tr) {
        // Tagless form that logs under the fixed tag SAN, using the throwable's text as the
        // message.
        Log.e("SAN", String.valueOf(tr), tr);
    }

    public static void error(String msg) {
        // A null message is logged as "null" under the same SAN tag.
        Log.e("SAN", String.valueOf(msg));
    }
}
