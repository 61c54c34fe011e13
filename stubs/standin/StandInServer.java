// Stand-in for the app's servers (news server, account gateway, task server, remote config and ad
// servers), which can't be had here: a plain HTTP server on this machine (the JDK's own), started by
// the README's start command and by the tests. Each area adds its endpoints in its own class of this
// package and one line in registerAll().
package standin;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StandInServer {

    /** One endpoint: answers a request with a JSON body. */
    public interface Endpoint {
        String handle(Request request) throws Exception;
    }

    /** What an endpoint reads of a request. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final String body;

        Request(String method, String path, Map<String, String> query, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** A parameter of the query or of a form body. */
        public String param(String name) {
            String value = query.get(name);
            return value != null ? value : parseForm(body).get(name);
        }
    }

    private static final Map<String, Endpoint> ENDPOINTS = new ConcurrentHashMap<>();
    private static final Map<String, Endpoint> GATEWAY = new ConcurrentHashMap<>();
    private static HttpServer server;
    // Once bound, a restarted server takes the same port again, so the URLs handed out stay valid.
    private static int port;

    private StandInServer() {
    }

    public static void register(String path, Endpoint endpoint) {
        ENDPOINTS.put(path, endpoint);
    }

    /**
     * One command of the account gateway: POST /gateway/api with a JSON body {cmd_id, biz_type,
     * data}; the endpoint registered for the body's cmd_id answers it.
     */
    public static void registerGateway(String cmdId, Endpoint endpoint) {
        GATEWAY.put(cmdId, endpoint);
        register("/gateway/api", request -> {
            Endpoint command = GATEWAY.get(JsonParser.parseString(request.body).getAsJsonObject().get("cmd_id").getAsString());
            return command == null ? "{\"result_code\":404,\"data\":null}" : command.handle(request);
        });
    }

    private static void registerAll() {
        DspEndpoints.register();
        TaskEndpoints.register();
        NewsEndpoints.register();
        RemoteConfigEndpoints.register();
        LannerexEndpoints.register();
        StoryEndpoints.register();
        GatewayEndpoints.register();
        DetailEndpoints.register();
    }

    /** Starts the server once, on a free port of 127.0.0.1, and returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            registerAll();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            port = server.getAddress().getPort();
            server.createContext("/", StandInServer::serve);
            server.start();
        }
        return baseUrl();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static synchronized String baseUrl() {
        return server == null ? null : "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Endpoint endpoint = ENDPOINTS.get(path);
        int status = 200;
        String answer;
        try {
            if (endpoint == null) {
                status = 404;
                answer = "{\"code\":404,\"msg\":\"no such endpoint\"}";
            } else {
                Map<String, String> headers = new LinkedHashMap<>();
                exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
                answer = endpoint.handle(new Request(exchange.getRequestMethod(), path,
                        parseForm(exchange.getRequestURI().getRawQuery()), headers, read(exchange.getRequestBody())));
            }
        } catch (Exception e) {
            status = 500;
            answer = "{\"code\":500,\"msg\":\"" + e + "\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    static Map<String, String> parseForm(String text) {
        Map<String, String> values = new LinkedHashMap<>();
        if (text == null || text.isEmpty() || text.startsWith("{")) {
            return values;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }
}
