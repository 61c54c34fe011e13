/*
 * Holds the shared OkHttpClient that TrackHttpClient builds on its first request.
 */
package app.track;

import okhttp3.OkHttpClient;

public final class TrackHttpHolder {

    public static OkHttpClient client;
}
