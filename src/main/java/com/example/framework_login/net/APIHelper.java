package com.example.framework_login.net;

import app.AppContextHolder;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.HashMap;

import analytics.Analytics;

import retrofit2.Retrofit;

public class APIHelper {

    private static final HashMap<String, Object> serviceCache = new HashMap<>();
    private static final HashMap<String, Retrofit> retrofitCache = new HashMap<>();

    /**
     * 根据 base url 和 Service class 获取 Service 实例
     * @param baseUrl 要获取某个网站下接口的话，就传该网站的url
     * @param service Service 接口Class
     * @param <Service> Service 泛型
     * @return Service 实例
     */
    public static <Service> Service getService(@NonNull String baseUrl, @NonNull
            Class<Service> service) {
        // The cache key is the base URL followed by the simple class name. For example, base B and
        // CommonApiService give B + "CommonApiService".
        String key = baseUrl + service.getSimpleName();
        Object object = serviceCache.get(key);
        Retrofit retrofit = retrofitCache.get(baseUrl);
        if (retrofit == null) {
            Log.d("legend", "getService=====baseUrl===" + baseUrl+"=======getBaseUrl()==="+RetrofitManager.getBaseUrl());
            // Initialises RetrofitManager from the analytics config on first use, before the base
            // URL comparison below reads it.
            if (RetrofitManager.getBaseUrl() == null) {
                RetrofitManager.init(Analytics.getRetrofitConfig(AppContextHolder.appContext));
            }
            // The default base URL reuses the shared Retrofit. Any other base URL gets a copy of
            // its configuration with only the base URL changed.
            if (baseUrl.equals(RetrofitManager.getBaseUrl())) {
                retrofit = RetrofitManager.getRetrofit();
            } else {
                retrofit = RetrofitManager.getRetrofit().newBuilder().baseUrl(baseUrl).build();
            }
            // One Retrofit per base URL, built once and reused for every service on that URL.
            retrofitCache.put(baseUrl, retrofit);
        }
        if (object == null) {
            object = retrofit.create(service);
            serviceCache.put(key, object);
        }
        return (Service) object;
    }

    /**
     * 根据 Service class 获取 Service 实例
     * @param service Service 接口Class
     * @param <Service> Service 泛型
     * @return Service 实例
     */
    public static <Service> Service getService(@NonNull Class<Service> service) {
        // Uses RetrofitManager's current base URL as the cache key prefix; the first call sets it
        // up, as the base URL is read here before getService(baseUrl, service) would.
        if (RetrofitManager.getBaseUrl() == null) {
            RetrofitManager.init(Analytics.getRetrofitConfig(AppContextHolder.appContext));
        }
        return getService(RetrofitManager.getBaseUrl(), service);
    }
}
