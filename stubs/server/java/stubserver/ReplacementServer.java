package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Replacement for the app's data server (the one tool/HttpUrl names: Constant.SERVER_PATH + route), which
 * can't be had here. It answers the routes in the JSON the app's model classes read, from the data it keeps
 * (files under stubs/server/data, plus what the app sends it), and serves the files under data/files.
 * Run: java -cp ... stubserver.ReplacementServer [port]   (the app's default setting is port 8686, path /hnqx/)
 */
public class ReplacementServer {

    public static final String PREFIX = "/hnqx/";

    public interface Route {
        Object answer(Request request) throws Exception;
    }

    /** One call: the route, its query and form parameters, the uploaded files, the caller's token. */
    public static class Request {
        public final String route;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();

        Request(String route) {
            this.route = route;
        }

        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int getInt(String name, int def) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();
    public final Store store;
    private HttpServer http;

    public ReplacementServer(File dataDir) throws IOException {
        store = new Store(dataDir);
        Routes.register(this);
    }

    public void route(String name, Route route) {
        routes.put(name, route);
    }

    public ReplacementServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(PREFIX, this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address the app's Constant.SERVER_PATH takes to reach this server. */
    public String serverPath() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        // The context is created with PREFIX, so paths here start with /hnqx/ and the substring is
        // the route, e.g. /hnqx/files/a.png gives files/a.png.
        String route = ex.getRequestURI().getPath().substring(PREFIX.length());
        byte[] body;
        String type = "application/json; charset=utf-8";
        int code = 200;
        try {
            File file = store.file(route);
            if (file != null) {
                body = Files.readAllBytes(file.toPath());
                type = contentType(file.getName());
            } else {
                Route r = routes.get(route);
                if (r == null) {
                    code = 404;
                    body = ("{\"success\":false,\"msg\":\"no route " + route + "\"}").getBytes(StandardCharsets.UTF_8);
                } else {
                    Request request = new Request(route);
                    parseQuery(ex.getRequestURI().getRawQuery(), request.params);
                    readBody(ex, request);
                    Object answer = r.answer(request);
                    body = (answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            code = 500;
            body = ("{\"success\":false,\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg")) return "image/jpeg";
        if (name.endsWith(".pdf")) return "application/pdf";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void readBody(HttpExchange ex, Request request) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type == null || body.length == 0) return;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), request.params);
        } else if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type.substring(type.indexOf("boundary=") + 9), request.params, request.files);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8686;
        ReplacementServer server = new ReplacementServer(new File("stubs/server/data")).start(port);
        System.out.println("replacement server on " + server.serverPath());
    }
}
