// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, which no registry here
// serves): only the members the app calls. fetchAndActivate() fetches the values from the server
// stand-in (standin.RemoteConfigEndpoints) and makes them active; until then, or when a fetch
// fails, the getters answer Firebase's static defaults (false, 0, "").
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import standin.RemoteConfigEndpoints;
import standin.StandInServer;

public class FirebaseRemoteConfig {
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Held only in memory, so activated values are lost when the process ends, unlike Firebase,
     * which keeps them on the device.
     */
    private volatile Map<String, String> activeValues = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Fetches the values and activates them; the task's result tells whether they changed. */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                Map<String, String> fetched = fetch();
                boolean changed = !fetched.equals(activeValues);
                activeValues = fetched;
                source.setResult(changed);
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    public boolean getBoolean(String key) {
        String value = activeValues.get(key);
        // This stub has no in-app defaults, whereas Firebase first checks values set with
        // setDefaultsAsync before falling back to its static default.
        if (value == null) {
            return DEFAULT_VALUE_FOR_BOOLEAN;
        }
        switch (value.trim().toLowerCase()) {
            case "1": case "true": case "t": case "yes": case "y": case "on":
                return true;
            default:
                return false;
        }
    }

    public long getLong(String key) {
        String value = activeValues.get(key);
        try {
            return value == null ? DEFAULT_VALUE_FOR_LONG : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    public String getString(String key) {
        String value = activeValues.get(key);
        return value == null ? DEFAULT_VALUE_FOR_STRING : value;
    }

    private static Map<String, String> fetch() throws IOException, org.json.JSONException {
        String base = StandInServer.baseUrl();
        if (base == null) {
            throw new IOException("remote config server is not running");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(base + RemoteConfigEndpoints.FETCH_PATH).openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write("{}".getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("fetch failed: HTTP " + connection.getResponseCode());
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        JSONObject entries = new JSONObject(body.toString("UTF-8")).optJSONObject("entries");
        Map<String, String> values = new HashMap<>();
        if (entries != null) {
            for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, entries.getString(key));
            }
        }
        return values;
    }
}
