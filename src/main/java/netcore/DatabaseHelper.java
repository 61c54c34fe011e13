/*
 * Sends one HTTP request to a remote server and turns the JSON envelope it answers with into a
 * result or an exception. r joins the host from hostConfig with the path, and uses encode to build
 * a form string from params. That string becomes the URL query for GET or the request body for
 * POST. r then reads the response with read and checks the envelope's code before returning its
 * data.
 */
package netcore;

import com.talnero.net.rmframework.client.MobileClientException;
import com.talnero.net.rmframework.client.MobileClientManager;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Calls a remote method of a server over HTTP. The answer is an envelope {code, message, data}:
 * code 0 gives data (JSONObject, JSONArray or its text), any other code a MobileClientException.
 */
public abstract class DatabaseHelper {

    /**
     * Milliseconds, set separately for connect and for read, so one call can take longer than 15
     * seconds in total.
     */
    private static final int TIMEOUT = 15000;

    /**
     * Sends the method to hostConfig's host: GET puts params in the query, POST in a form body;
     * each header goes as an HTTP header.
     */
    public Object r(MobileClientManager.Method method, BaseHostConfig hostConfig, String path, Map params,
                    Map<String, String> headers) throws MobileClientException {
        String host = hostConfig.getHost(true);
        String query = encode(params);
        String url = host + (host.endsWith("/") ? "" : "/") + (path.startsWith("/") ? path.substring(1) : path);
        if (method == MobileClientManager.Method.GET && !query.isEmpty()) {
            url += "?" + query;
        }
        String body;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod(method.name());
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    if (header.getValue() != null) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
            }
            // Setting doOutput before getOutputStream is what lets the connection carry a request
            // body.
            if (method == MobileClientManager.Method.POST) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(query.getBytes(StandardCharsets.UTF_8));
                }
            }
            try {
                int status = connection.getResponseCode();
                // From status 400 up the body comes from the error stream, so a server error
                // envelope can still supply its own code and message. A null error stream reads as
                // "", which fails JSON parsing and becomes code -1002.
                body = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            // Any transport failure, including a timeout, is reported as code -1001.
            throw new MobileClientException(-1001, "network error: " + e.getMessage(), e);
        }
        try {
            JSONObject answer = new JSONObject(body);
            // A missing code counts as -1, so an envelope without one is treated as a failure.
            int code = answer.optInt("code", -1);
            if (code != 0) {
                // The message comes from "message", else from "msg", else it is empty.
                throw new MobileClientException(code, answer.optString("message", answer.optString("msg")));
            }
            Object data = answer.opt("data");
            // A string that holds JSON is parsed: data " [1,2]" is returned as a JSONArray. Any
            // other string is returned untrimmed.
            if (data instanceof String) {
                String text = ((String) data).trim();
                if (text.startsWith("{") || text.startsWith("[")) {
                    return new JSONTokener(text).nextValue();
                }
            }
            // An absent data key yields "" rather than null.
            return data == null ? "" : data;
        } catch (org.json.JSONException e) {
            throw new MobileClientException(-1002, "bad answer: " + body, e);
        }
    }

    /**
     * Pairs whose value is null are skipped entirely, and the rest follow the map's iteration
     * order. For example {a:"x y", b:null} gives "a=x+y".
     */
    private static String encode(Map params) {
        StringBuilder query = new StringBuilder();
        if (params != null) {
            for (Object entry : params.entrySet()) {
                Map.Entry pair = (Map.Entry) entry;
                if (pair.getValue() == null) {
                    continue;
                }
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(URLEncoder.encode(String.valueOf(pair.getKey()), StandardCharsets.UTF_8))
                        .append('=')
                        .append(URLEncoder.encode(String.valueOf(pair.getValue()), StandardCharsets.UTF_8));
            }
        }
        return query.toString();
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        try {
            // Copies until read reports the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        // The whole body is decoded as UTF-8, whatever charset the server declares.
        return out.toString("UTF-8");
    }
}
