package com.brivatix.bridge;

import android.content.Context;

/**
 * The bridge to the host's optional companion module. init marks it ready at SDK start; refresh
 * (from the debug broadcast) starts it again.
 */
public final class BridgeManager {

    private static volatile boolean ready;

    private BridgeManager() {
    }

    public static void init() {
        ready = true;
    }

    public static void refresh(Context context) {
        ready = false;
        init();
    }

    public static boolean isReady() {
        return ready;
    }
}
