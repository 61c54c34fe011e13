/*
 * Holds one process-wide OkHttpClient slot: getOkHttpClient returns null until inject is called,
 * and each inject replaces the previous client.
 */
package com.smart.makemoney.net;

import okhttp3.OkHttpClient;

/**
 * Holds the shared OkHttpClient instance.
 */
public enum OkHttpProvider {
    INSTANCE;

    private OkHttpClient okHttpClient;

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public void inject(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }
}
