package com.gallatra.hybrid.service;

import android.os.Binder;

/** The hybrid service's client side; HybridBinder is what HybridService hands a binding caller. */
public class HybridServiceClient {

    public static class HybridBinder extends Binder {
        public final HybridService service;

        public HybridBinder(HybridService service) {
            this.service = service;
        }
    }
}
