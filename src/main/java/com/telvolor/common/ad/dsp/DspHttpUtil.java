package com.telvolor.common.ad.dsp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * POSTs JSON to the DSP server. The system property "dsp.server" (scheme, host and port) takes
 * the place of the host the URL names, so a test or a local run can point the DSP at another
 * server.
 */
public class DspHttpUtil {

    public static InvokeResult postData(String url, Map<String, String> headers, byte[] body, int connectTimeout, int readTimeout) throws IOException {
        String server = System.getProperty("dsp.server");
        URL target = new URL(url);
        if (server != null) {
            target = new URL(server + target.getFile());
        }
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = stream.read(buffer)) > 0; ) {
                        content.write(buffer, 0, n);
                    }
                }
            }
            return new InvokeResult(code, content.toString(StandardCharsets.UTF_8.name()));
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Reports (impressions, warnings) go the same way as requests.
     */
    public static InvokeResult reportMsg(String url, Map<String, String> headers, byte[] body, int connectTimeout, int readTimeout) throws IOException {
        return postData(url, headers, body, connectTimeout, readTimeout);
    }
}
