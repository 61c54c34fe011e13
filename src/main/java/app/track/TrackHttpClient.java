/*
 * Sends a blocking GET to a tracking URL tagged with a fresh trace id and wraps the OkHttp
 * response in TrackResponse. The id is a random UUID without dashes. It is added to the URL as a
 * trace_id query parameter and also sent as a trace_id header, next to the caller's headers and a
 * fixed portal header. The OkHttpClient is built on first use under a class lock and stored in
 * TrackHttpHolder.client, so later calls reuse it with its 20-second timeouts and with redirects
 * turned off. Failures from the call are logged and rethrown to the caller.
 */
package app.track;

import android.os.SystemClock;

import util2.Logger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class TrackHttpClient {
    public TrackHttpClient() {
    }


    /**
     * Blocks the calling thread until the call completes. headers must be non-null, and its keys
     * and values are cast to String.
     */
    public static TrackResponse getForTracker(String baseUrl, HashMap headers)
     throws IOException {
        String traceId = UUID.randomUUID().toString().replace("-", "");

        Map params = new LinkedHashMap();
        params.put("trace_id", traceId);
        StringBuilder urlBuilder = new StringBuilder(baseUrl);
        // A '?' is added only when the base URL has none, so an existing query is extended and
        // never started twice.
        if (!baseUrl.contains("?")) {
            urlBuilder.append("?");
        }

        for (Object o : params.entrySet()) {
            Map.Entry param = (Map.Entry) o;
            // Any '=' already in the URL decides whether '&' is needed. "base?a=1" becomes
            // "base?a=1&trace_id=<id>", while "base" becomes "base?trace_id=<id>".
            if (urlBuilder.toString().contains("=")) {
                urlBuilder.append("&");
            }

            urlBuilder.append((String) param.getKey());
            urlBuilder.append("=");
            String value = (String) param.getValue();
            String encoded = null;

            try {
                encoded = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException ignored) {
            }

            urlBuilder.append(encoded);
        }


        // An invalid base URL throws MalformedURLException, which is an IOException, before any
        // request is built.
        URL url = new URL(urlBuilder.toString());

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        Iterator iterator = headers.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry header = (Map.Entry) iterator.next();
            requestBuilder.addHeader((String) header.getKey(), (String) header.getValue());
        }

        // addHeader keeps any caller header of the same name, so a caller's trace_id is sent
        // alongside this one.
        requestBuilder.addHeader("trace_id", traceId);
        requestBuilder.addHeader("portal", "TrackHelper");
        OkHttpClient client = TrackHttpHolder.client;
        // The second null check inside the lock stops two threads that both saw null from building
        // two clients.
        if (client == null) {
            synchronized (TrackHttpHolder.class) {
                if (TrackHttpHolder.client == null) {
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    clientBuilder.connectTimeout(20000L, TimeUnit.MILLISECONDS);
                    clientBuilder.readTimeout(20000L, TimeUnit.MILLISECONDS);
                    clientBuilder.writeTimeout(20000L, TimeUnit.MILLISECONDS);
                    // Redirects are not followed, so a 3xx response comes back to the caller as it
                    // is.
                    clientBuilder.followRedirects(false);
                    clientBuilder.followSslRedirects(false);
                    TrackHttpHolder.client = clientBuilder.build();
                }
            }

            client = TrackHttpHolder.client;
        }

        SystemClock.elapsedRealtime();

        try {
            Response response = client.newCall(requestBuilder.build()).execute();

            return new TrackResponse(response);

        } catch (Exception e) {
            // Every exception from building or executing the call, IOException included, is logged
            // with its message and rethrown unchanged.
            Logger.i("HttpUtil", "#okGetForTracker " + e.getMessage());

            throw e;
        }
    }
}
