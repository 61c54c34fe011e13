/*
 * Shares one Gson instance, which is thread-safe, across all callers.
 */
package com.example.framework_login.utils;

import com.google.gson.Gson;

public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
