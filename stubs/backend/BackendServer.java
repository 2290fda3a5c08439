// Stand-in for the app's backend servers (NordelinApi, NordelinApi2, SliceApi, SfApi, the older Seals API):
// a loopback HTTP server that answers from a tester's JSON data file and records every request it gets.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nordelin.tjhx.base.BaseBean;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The data file is a JSON array of routes: {"method": "GET", "path": "nordelin/c/profile", "status": 200,
 * "body": {...}} and optionally "headers": {"Name": "value"} for the response (e.g. the token header the
 * login answers with). "path" is a regular expression matched against the whole request path without its leading
 * slash (the API prefix included); the first route that matches answers with "body" as the whole response, or,
 * given "file": "NAME" instead, with the bytes of that file beside the data file, typed by its extension (a picture
 * or song at a ".example" address, which ExampleHosts sends here at the path HOST/PATH).
 * A request no route matches gets an empty success: {"retFlag": BaseBean.RET_FLAG_SUCCESS, "retMsg": ""} for the older
 * API (paths under seals/, or starting with a version segment such as v1.0/, where Seals' absolute paths land),
 * {"code": 0, "msg": "", "message": ""} for everything else.
 */
public class BackendServer {
    private static final Pattern OLD_API = Pattern.compile("(seals/|v[0-9][0-9.]*/).*");

    private final List<Route> routes = new ArrayList<>();
    private final List<RecordedRequest> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private ExecutorService executor;
    private boolean print;

    public BackendServer(File dataFile) throws IOException {
        String json = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            routes.add(new Route(o.get("method").getAsString(), Pattern.compile(o.get("path").getAsString()),
                    o.has("status") ? o.get("status").getAsInt() : 200, o.has("file") ? null : o.get("body").toString(),
                    o.has("file") ? new File(dataFile.getAbsoluteFile().getParentFile(), o.get("file").getAsString()) : null,
                    o.has("headers") ? o.getAsJsonObject("headers") : new JsonObject()));
        }
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL to give the app (setting tjhx.server), ending in "/". */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Every request received so far, oldest first. */
    public List<RecordedRequest> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        RecordedRequest request = new RecordedRequest(exchange);
        requests.add(request);
        if (print) {
            System.out.println(request);
        }
        int status = 200;
        String body = null;
        File file = null;
        for (Route route : routes) {
            if (route.method.equalsIgnoreCase(request.method) && route.path.matcher(request.path).matches()) {
                status = route.status;
                body = route.body;
                file = route.file;
                for (Map.Entry<String, JsonElement> h : route.headers.entrySet()) {
                    exchange.getResponseHeaders().set(h.getKey(), h.getValue().getAsString());
                }
                break;
            }
        }
        if (body == null && file == null) {
            JsonObject empty = new JsonObject();
            if (OLD_API.matcher(request.path).matches()) {
                empty.addProperty("retFlag", BaseBean.RET_FLAG_SUCCESS);
                empty.addProperty("retMsg", "");
            } else {
                empty.addProperty("code", 0);
                empty.addProperty("msg", "");
                empty.addProperty("message", "");
            }
            body = empty.toString();
        }
        String type = file == null ? "application/json;charset=UTF-8" : URLConnection.guessContentTypeFromName(file.getName());
        byte[] bytes = file == null ? body.getBytes(StandardCharsets.UTF_8) : Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static class Route {
        final String method;
        final Pattern path;
        final int status;
        final String body;
        final File file;
        final JsonObject headers;

        Route(String method, Pattern path, int status, String body, File file, JsonObject headers) {
            this.method = method;
            this.path = path;
            this.status = status;
            this.body = body;
            this.file = file;
            this.headers = headers;
        }
    }

    /** One request as the app sent it. Form fields come from url-encoded and multipart bodies. */
    public static class RecordedRequest {
        public final String method;
        /** Decoded, without the leading slash, e.g. "nordelin/c/profile". */
        public final String path;
        public final Map<String, List<String>> query = new LinkedHashMap<>();
        public final Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        public final Map<String, List<String>> form = new LinkedHashMap<>();
        public final String body;

        RecordedRequest(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
            parseUrlEncoded(exchange.getRequestURI().getRawQuery(), query);
            for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
                headers.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
            byte[] raw = exchange.getRequestBody().readAllBytes();
            body = new String(raw, StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(body, form);
            } else if (type != null && type.startsWith("multipart/")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
                if (m.find()) {
                    parseMultipart(new String(raw, StandardCharsets.ISO_8859_1), m.group(1));
                }
            }
        }

        /** Text parts keep their value; a file part is recorded as "<file NAME, N bytes>". */
        private void parseMultipart(String latin1, String boundary) {
            String[] parts = latin1.split(Pattern.quote("--" + boundary));
            for (String part : parts) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) {
                    continue;
                }
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                String value = file.find() ? "<file " + file.group(1) + ", " + content.length() + " bytes>"
                        : new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                form.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(value);
            }
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(method).append(' ').append(path);
            sb.append("\n  query:   ").append(query);
            sb.append("\n  headers: ").append(headers);
            sb.append("\n  form:    ").append(form);
            sb.append("\n  body:    ").append(form.isEmpty() ? body : "(" + body.length() + " chars)");
            return sb.toString();
        }
    }

    private static void parseUrlEncoded(String s, Map<String, List<String>> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.computeIfAbsent(URLDecoder.decode(key, StandardCharsets.UTF_8), k -> new ArrayList<>())
                        .add(URLDecoder.decode(value, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                // keep a value that is not valid url-encoding as sent
                into.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }
    }

    /** Usage: BackendServer DATA_FILE PORT. Prints each request as it arrives. */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(new File(args[0]));
        server.print = true;
        server.start(Integer.parseInt(args[1]));
        System.out.println("backend stand-in at " + server.getUrl());
    }
}
