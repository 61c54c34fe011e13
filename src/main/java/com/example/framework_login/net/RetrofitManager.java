/*
 * Lazily builds one Retrofit instance from OkHttpManager's client, a Gson converter, the RxJava3
 * call adapter and the base URL that init stores.
 */
package com.example.framework_login.net;

import com.google.gson.Gson;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    private static String baseUrl;
    private static Retrofit retrofit;

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * init must run before this, because a null baseUrl makes Retrofit.Builder.baseUrl throw. The
     * instance is cached, so a later init call does not change a Retrofit that is already built.
     */
    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.client(OkHttpManager.getOkHttpClient());
            builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
            builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
            builder.baseUrl(baseUrl);
            retrofit = builder.build();
        }
        return retrofit;
    }

    public static void init(String baseUrl) {
        RetrofitManager.baseUrl = (baseUrl);
    }
}
