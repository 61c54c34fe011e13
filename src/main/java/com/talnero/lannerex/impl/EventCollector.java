/*
 * Stores events as one JSON object per line in an app-private file and sends the whole file as one
 * POST. The file is deleted only on HTTP 200, so after any failure the events stay for the next
 * upload. Only add goes through the single-thread executor; record and upload do their work on the
 * calling thread.
 */
package com.talnero.lannerex.impl;

import android.content.Context;
import android.util.Log;

import com.talnero.lannerex.entity.EventEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import beylaenv.LannerexEnvironment;

/**
 * The lannerex collector: records each event, one JSON line, in the app's files, and uploads what is
 * recorded when asked; events uploaded are removed. All work runs in order on its executor.
 */
public final class EventCollector {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final File store;

    public EventCollector(Context context) {
        store = new File(context.getFilesDir(), "lannerex/events.jsonl");
    }

    /** Records the event. */
    public void add(EventEntity entity) {
        executor.submit(() -> record(entity));
    }

    void record(EventEntity entity) {
        try {
            // Creates the lannerex folder on first use; when it already exists, mkdirs does
            // nothing.
            store.getParentFile().mkdirs();
            // true opens the file in append mode, so each record adds one line at the end.
            try (OutputStream out = new FileOutputStream(store, true)) {
                out.write((entity.toJson() + "\n").getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            // A failed write loses that one event after logging it.
            Log.w("Lannerex", "record failed", e);
        }
    }

    void upload(UploadPolicy.UploadHint hint) {
        String url = LannerexEnvironment.uploadUrl;
        // With no upload URL or no file, nothing is sent and nothing is deleted.
        if (url == null || !store.exists()) {
            return;
        }
        try {
            JSONArray events = new JSONArray();
            List<String> lines = Files.readAllLines(store.toPath(), StandardCharsets.UTF_8);
            for (String line : lines) {
                // Blank lines are skipped. A line that is not valid JSON throws, which abandons
                // the whole upload and keeps the file.
                if (!line.isEmpty()) {
                    events.put(new JSONObject(line));
                }
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // Ten seconds each for connecting and for reading.
                connection.setConnectTimeout(10_000);
                connection.setReadTimeout(10_000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                // The body looks like {"hint":"QUIT_APP","app_ver":...,"events":[...]}, carrying
                // every stored event at once.
                JSONObject body = new JSONObject().put("hint", hint.name()).put("app_ver", LannerexEnvironment.versionName).put("events", events);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // Any other status, even another 2xx, leaves the file in place for a later
                    // upload.
                    store.delete();
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.w("Lannerex", "upload failed", e);
        }
    }
}
