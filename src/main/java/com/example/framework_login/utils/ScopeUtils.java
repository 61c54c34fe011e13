package com.example.framework_login.utils;

/** The range a file size or a duration falls in, as reported to analytics. */
public class ScopeUtils {

    private static final long MB = 1024 * 1024;

    /** Size in bytes: "(0,1M]", "(1M,10M]", "(10M,100M]", "(100M,1G]" or "(1G,+∞)". */
    public static String getFileSizeScope(long size) {
        return size <= MB ? "(0,1M]" : size <= 10 * MB ? "(1M,10M]" : size <= 100 * MB ? "(10M,100M]"
                : size <= 1024 * MB ? "(100M,1G]" : "(1G,+∞)";
    }

    /** Duration in seconds: "(0,10]", "(10,30]", "(30,60]", "(60,300]" or "(300,+∞)". */
    public static String getDurationScope(long duration) {
        return duration <= 10 ? "(0,10]" : duration <= 30 ? "(10,30]" : duration <= 60 ? "(30,60]"
                : duration <= 300 ? "(60,300]" : "(300,+∞)";
    }
}
