/*
 * Thin wrappers over android.util.Log, with several names per level that write the same thing. The
 * (tag, msg) forms log at debug, info, warn or error, and the priority forms go through
 * Log.println with a stack trace.
 */
package util2;

import android.util.Log;

/** The app's log helper: every call writes to android.util.Log under the given tag. */
public final class Logger {

    private Logger() {
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null" before it is logged.
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logMessage(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** Writes at the given android.util.Log priority, with the throwable's stack trace. */
    public static void log(String tag, int priority, String msg, Throwable tr) {
        // The message and the trace become one entry split by a newline; Log.getStackTraceString
        // gives "" for a null throwable, which leaves only msg and a trailing newline.
        Log.println(priority, tag, msg + '\n' + Log.getStackTraceString(tr));
    }

    /**
     * Same as the four-argument log above, with the tag first and then the priority.
     */
    public static void logWithLevel(String tag, int priority, String msg, Throwable tr) {
        log(tag, priority, msg, tr);
    }

    /** Writes the throwable's stack trace at the given android.util.Log priority. */
    public static void log(int priority, String tag, Throwable tr) {
        // With a null tr this writes an empty entry at the given priority.
        Log.println(priority, tag, Log.getStackTraceString(tr));
    }

    public static void logWithThrowable(int priority, String tag, Throwable tr) {
        log(priority, tag, tr);
    }

    public static void logThrowable(int priority, String tag, Throwable tr) {
        log(priority, tag, tr);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    /**
     * Unlike the two-argument forms, msg is passed as it is, not through String.valueOf.
     */
    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void logWarning(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
