/*
 * Copies an OkHttp Response into plain fields inside the constructor. Reading the body consumes
 * it, and the response is then closed, so the Response itself cannot be read again.
 */
package app.track;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * A tracking request's answer: status, headers (by name) and body.
 */
public final class TrackResponse {
    public final int statusCode;
    public final Map<String, List<String>> headers;
    public final String content;

    public TrackResponse(Response response) throws IOException {
        statusCode = response.code();
        headers = response.headers().toMultimap();
        // string() reads the whole body into memory at once; a response without a body leaves
        // content null.
        content = response.body() != null ? response.body().string() : null;
        response.close();
    }
}
