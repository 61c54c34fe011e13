/*
 * Enum singleton holding one OkHttpClient; getOkHttpClient returns null until inject has been
 * called.
 */
package com.example.framework_login.net;

import okhttp3.OkHttpClient;

public enum  OkHttpProvider {

    INSTANCE;
    private OkHttpClient okHttpClient;

    public OkHttpClient getOkHttpClient(){
        return okHttpClient;
    }

    public void inject(OkHttpClient okHttpClient){
        this.okHttpClient = okHttpClient;
    }
}
