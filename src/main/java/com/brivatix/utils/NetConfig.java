package com.brivatix.utils;

/** Network settings the host sets at init: https only, and the connect/read timeout. */
public final class NetConfig {

    private static volatile boolean forceUseHttps;

    private NetConfig() {
    }

    public static void setForceUseHttps(boolean value) {
        forceUseHttps = value;
    }

    public static boolean isForceUseHttps() {
        return forceUseHttps;
    }

    public static int getTimeout() {
        return 15000;
    }
}
