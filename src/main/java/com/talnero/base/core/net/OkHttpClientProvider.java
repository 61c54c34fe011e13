/*
 * Builds one shared OkHttp client on first use and provides an interceptor that asks servers for
 * gzip or Brotli and decompresses the reply before callers see it. Preferences read once at class
 * load set the pool size and a retry flag. getClient creates the client under a class lock the
 * first time and reuses the cached instance while it is set. The interceptor forwards a possibly
 * amended copy of the request and rewrites only compressed responses that carry a body.
 */
package com.talnero.base.core.net;

import android.text.TextUtils;

import com.talnero.base.core.net.br.BrotliInputStream;

import app.global.AppGlobals;
import http.ChainImpl;
import http.HttpHeaderUtils;
import http.StreamResponseBody;
import app.prefs.PrefsFacade;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.GzipSource;
import okio.Okio;

public final class OkHttpClientProvider {
    public static OkHttpClient defaultClient;
    public static OkHttpClient client;
    public static int connectionPoolSize = 5;
    public static final boolean autoRetryEnabled;

    static {
        // The field starts at 5 but is replaced here; when the preference is missing the value
        // becomes 50, so by default getClient builds a larger pool.
        connectionPoolSize = PrefsFacade.getInt(AppGlobals.appContext, "conn_pool_size", 50);
        // Read once at class load; a missing key yields false, and because the field is final the
        // value stays fixed for the life of the process.
        autoRetryEnabled = PrefsFacade.getBoolean(AppGlobals.appContext, "okhttp_auto_retry", false);
    }

    public static OkHttpClient getClient() {
        int i;
        // Reading the field once into a local keeps the unlocked fast path from seeing two
        // different values, and the synchronized block re-checks so concurrent first callers build
        // only one client.
        OkHttpClient cachedClient = client;
        if (cachedClient != null) {
            return cachedClient;
        }
        synchronized (OkHttpClientProvider.class) {
            if (client == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                builder.b(15L, timeUnit);
                builder.h(15L, timeUnit);
                builder.f(15L, timeUnit);
                builder.f = false;
                builder.e(Arrays.asList(Protocol.HTTP_1_1));
                builder.c(new ClientInterceptor());
                // Worked case: with the default of 50 from preferences, 50 differs from 5, so a
                // pool holding up to 50 idle connections for five minutes replaces the builder's
                // own; a configured value of 5 leaves the builder untouched.
                i = 5;
                // Only replace the default connection pool when a different size is configured
                if (connectionPoolSize != i) {
                    builder.b = new ConnectionPool(connectionPoolSize, 5L, TimeUnit.MINUTES);
                }
                client = new OkHttpClient(builder);
            }
        }
        return client;
    }

    public static final class GzipDecompressInterceptor implements Interceptor {
        @Override
        public final Response intercept(Interceptor.Chain chain) throws IOException {
            ChainImpl realChain = (ChainImpl) chain;
            Request request = realChain.request;
            Request.Builder requestBuilder = new Request.Builder(request);
            // A caller-set Accept-Encoding is kept; gzip,br is advertised only when the lookup on
            // the original request returns null.
            if (request.c.a("Accept-Encoding") == null) {
                requestBuilder.a("Accept-Encoding", "gzip,br");
            }
            Response response = realChain.proceed(requestBuilder.b());
            String contentEncoding = Response.g(response, "Content-Encoding");
            if (TextUtils.isEmpty(contentEncoding) || !HttpHeaderUtils.hasBody(response)) {
                return response;
            }
            // Decode the body here and keep the original encoding in a custom header
            Response.Builder responseBuilder = new Response.Builder(response);
            responseBuilder.a = request;
            Headers.Builder headersBuilder = response.x.c();
            headersBuilder.f("Content-Encoding");
            headersBuilder.f("Content-Length");
            headersBuilder.a("SI-X-Content-Encoding", contentEncoding);
            Headers headers = headersBuilder.d();
            ResponseBody body = response.y;
            if ("br".equalsIgnoreCase(contentEncoding)) {
                BrotliInputStream brotliStream = new BrotliInputStream(body.source().inputStream());
                responseBuilder.c(headers);
                // Brotli bytes are pulled lazily from the original body's stream, and -1 is passed
                // in place of a size, matching the Content-Length dropped above.
                responseBuilder.g = new StreamResponseBody(Response.g(response, "Content-Type"), -1L, Okio.buffer(Okio.source(brotliStream)));
                return responseBuilder.a();
            } else if (!"gzip".equalsIgnoreCase(contentEncoding)) {
                return response;
            } else {
                GzipSource gzipSource = new GzipSource(body.source());
                responseBuilder.c(headers);
                responseBuilder.g = new StreamResponseBody(Response.g(response, "Content-Type"), -1L, Okio.buffer(gzipSource));
                return responseBuilder.a();
            }
        }
    }
}
