/*
 * Captures an HTTP reply as an immutable snapshot of headers, status code, status message and body
 * text, taken either from an HttpURLConnection or from an OkHttp Response. Each constructor reads
 * the whole body into a string, so the object stays usable after the connection's streams are
 * gone.
 */
package com.talnero.base.core.net;

import io.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public final class UrlResponse {
    public final String content;
    public final Map<String, List<String>> headers;
    public final int statusCode;
    public final String statusMessage;

    public UrlResponse(HttpURLConnection httpURLConnection) throws IOException {
        InputStream inputStream = null;
        String body = null;
        this.headers = httpURLConnection.getHeaderFields();
        this.statusCode = httpURLConnection.getResponseCode();
        this.statusMessage = httpURLConnection.getResponseMessage();
        try {
            try {
                inputStream = httpURLConnection.getInputStream();
            } catch (IOException e) {
                // Error responses expose their body through the error stream
                inputStream = httpURLConnection.getErrorStream();
            }
            // The error stream can be null, for instance when the server sent no body, which
            // leaves content null.
            if (inputStream != null) {
                body = StreamUtils.readString(inputStream);
            }
        } finally {
            // Closing in finally releases the stream even when readString fails partway.
            StreamUtils.closeQuietly(inputStream);
        }
        this.content = body;
    }

    public final String getContent() {
        return this.content;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    @Override
    public final String toString() {
        return "UrlResponse [statusCode=" + this.statusCode + ", statusMessage=" + this.statusMessage + ",content=" + this.content + "]";
    }

    public UrlResponse(Response response) throws IOException {
        this.headers = response.x.d();
        this.statusCode = response.v;
        this.statusMessage = response.u;
        try {
            this.content = response.y.string();
        } catch (NullPointerException e) {
            throw new IOException("response body is null");
        }
    }
}
