// Stand-in for a RICOH THETA 360 camera's HTTP API (the Open Spherical Camera calls that com.jalnevo makes):
// a loopback HTTP server with digest auth whose "shots" are the JPEG files of a folder the tester gives.
package theta;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each camera.takePicture hands out the next JPEG of the folder (by name) and is done one second later; when
 * fileFormat is "raw+" a DNG of the same base name goes with it. Files are served under files/100RICOH/NAME.
 * Clients that send a sessionId (API level 1) get fileUri ("100RICOH/NAME") and camera.getImage; the others get
 * fileUrl. The live preview streams the folder's JPEGs as MJPEG frames.
 */
public class ThetaServer {
    private static final String REALM = "theta";
    private static final String FILES = "files/100RICOH/";
    private static final String BOUNDARY = "---osclivepreview---";

    private final File imageDir;
    private final String user;
    private final String password;
    private final Set<String> nonces = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Shot> shots = new ConcurrentHashMap<>();
    private final JsonObject options = new JsonObject();
    private int shotCount;
    private Shot shooting;
    private String latestFileUrl = "";
    private long startedAt;
    private HttpServer server;
    private ExecutorService executor;
    private volatile boolean running;

    public ThetaServer(File imageDir, String user, String password) {
        this.imageDir = imageDir;
        this.user = user;
        this.password = password;
        JsonObject fileFormat = new JsonObject();
        fileFormat.addProperty("type", "jpeg");
        fileFormat.addProperty("width", 6720);
        fileFormat.addProperty("height", 3360);
        options.add("fileFormat", fileFormat);
        options.addProperty("captureMode", "image");
        options.addProperty("clientVersion", 2);
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "theta-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        startedAt = System.currentTimeMillis();
        running = true;
        server.start();
    }

    /** "http://127.0.0.1:PORT/"; its host:port is the value for the setting tjhx.theta. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        running = false;
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        // Every request must pass digest auth here, while a real THETA asks for it only in client
        // mode and not over its own access point.
        if (!authorized(ex)) {
            String nonce = new BigInteger(128, random).toString(16);
            nonces.add(nonce);
            ex.getResponseHeaders().set("WWW-Authenticate",
                    "Digest realm=\"" + REALM + "\", qop=\"auth\", nonce=\"" + nonce + "\", algorithm=MD5");
            ex.sendResponseHeaders(401, -1);
            ex.close();
            return;
        }
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (path.equals("/osc/info")) {
            sendJson(ex, 200, info());
        } else if (path.equals("/osc/state")) {
            sendJson(ex, 200, state());
        } else if (path.equals("/osc/checkForUpdates")) {
            // The client's stateFingerprint and any wait time in the body are ignored; the answer
            // comes at once with the current fingerprint.
            JsonObject o = new JsonObject();
            o.addProperty("stateFingerprint", fingerprint());
            o.addProperty("throttleTimeout", 1);
            sendJson(ex, 200, o);
        } else if (path.equals("/osc/commands/execute")) {
            execute(ex, JsonParser.parseString(body).getAsJsonObject());
        } else if (path.equals("/osc/commands/status")) {
            status(ex, JsonParser.parseString(body).getAsJsonObject().get("id").getAsString());
        } else if (path.startsWith("/" + FILES)) {
            sendFile(ex, path.substring(FILES.length() + 1));
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
        }
    }

    private JsonObject info() {
        JsonObject o = new JsonObject();
        o.addProperty("manufacturer", "RICOH");
        o.addProperty("model", "RICOH THETA Z1");
        o.addProperty("serialNumber", user);
        o.addProperty("firmwareVersion", "stand-in");
        o.addProperty("supportUrl", "");
        o.addProperty("gps", false);
        o.addProperty("gyro", true);
        o.addProperty("uptime", (System.currentTimeMillis() - startedAt) / 1000);
        JsonArray api = new JsonArray();
        for (String a : new String[]{"/osc/info", "/osc/state", "/osc/checkForUpdates", "/osc/commands/execute", "/osc/commands/status"}) {
            api.add(a);
        }
        o.add("api", api);
        JsonArray levels = new JsonArray();
        levels.add(1);
        levels.add(2);
        o.add("apiLevel", levels);
        JsonObject endpoints = new JsonObject();
        endpoints.addProperty("httpPort", server.getAddress().getPort());
        endpoints.addProperty("httpUpdatesPort", server.getAddress().getPort());
        o.add("endpoints", endpoints);
        return o;
    }

    private synchronized JsonObject state() {
        finishShot();
        JsonObject s = new JsonObject();
        // These values are fixed: the battery always reads full with no charger attached, and no
        // camera error is ever reported.
        s.addProperty("batteryLevel", 1.0);
        s.addProperty("_batteryState", "disconnect");
        s.addProperty("_captureStatus", shooting == null ? "idle" : "shooting");
        s.addProperty("_capturedPictures", shotCount);
        s.addProperty("_latestFileUrl", latestFileUrl);
        s.addProperty("_apiVersion", options.get("clientVersion").getAsInt());
        s.addProperty("storageUri", getUrl() + FILES);
        s.add("_cameraError", new JsonArray());
        JsonObject o = new JsonObject();
        o.addProperty("fingerprint", fingerprint());
        o.add("state", s);
        return o;
    }

    private synchronized String fingerprint() {
        return "FIG_" + shotCount + (shooting == null ? "" : "S");
    }

    private void execute(HttpExchange ex, JsonObject command) throws IOException {
        String name = command.get("name").getAsString();
        JsonObject params = command.has("parameters") ? command.getAsJsonObject("parameters") : new JsonObject();
        JsonObject results = new JsonObject();
        switch (name) {
            case "camera.startSession":
                results.addProperty("sessionId", "SID_" + Integer.toHexString(random.nextInt()));
                results.addProperty("timeout", 180);
                break;
            case "camera.closeSession":
                break;
            case "camera.takePicture":
                // The reply style is chosen by whether this call carries a sessionId, while a real
                // camera goes by the clientVersion option; here setting clientVersion changes only
                // the _apiVersion reported in state.
                Shot shot = takePicture(params.has("sessionId"));
                if (shot == null) {
                    sendJson(ex, 400, error(name, "disabledCommand", "camera is busy or has no pictures left"));
                    return;
                }
                JsonObject progress = new JsonObject();
                progress.addProperty("completion", 0.0);
                JsonObject o = new JsonObject();
                o.addProperty("name", name);
                o.addProperty("state", "inProgress");
                o.addProperty("id", shot.id);
                o.add("progress", progress);
                sendJson(ex, 200, o);
                return;
            case "camera.getImage":
                String uri = params.get("fileUri").getAsString();
                // Only the file name after the last slash is used, and the full file is sent
                // whatever other parameters, such as a thumbnail request, come with it.
                sendFile(ex, uri.substring(uri.lastIndexOf('/') + 1));
                return;
            case "camera.getLivePreview":
            case "camera._getLivePreview":
                livePreview(ex, name);
                return;
            case "camera.getOptions":
                JsonObject values = new JsonObject();
                for (JsonElement e : params.getAsJsonArray("optionNames")) {
                    String option = e.getAsString();
                    // Only remainingPictures and the three options set in the constructor are
                    // known; any other name, valid on a real camera, gets invalidParameterName.
                    if (option.equals("remainingPictures")) {
                        values.addProperty(option, remainingPictures());
                    } else if (options.has(option)) {
                        values.add(option, options.get(option));
                    } else {
                        sendJson(ex, 400, error(name, "invalidParameterName", option));
                        return;
                    }
                }
                results.add("options", values);
                break;
            case "camera.setOptions":
                // Names are checked but values are stored unchecked, so a fileFormat without a
                // type string makes the next takePicture fail.
                JsonObject given = params.getAsJsonObject("options");
                for (String option : given.keySet()) {
                    if (!options.has(option)) {
                        sendJson(ex, 400, error(name, "invalidParameterName", option));
                        return;
                    }
                }
                synchronized (this) {
                    for (String option : given.keySet()) {
                        options.add(option, given.get(option));
                    }
                }
                break;
            default:
                sendJson(ex, 400, error(name, "unknownCommand", name));
                return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("state", "done");
        o.add("results", results);
        sendJson(ex, 200, o);
    }

    private synchronized Shot takePicture(boolean levelOne) {
        finishShot();
        List<String> left = unshotJpegs();
        if (shooting != null || left.isEmpty()) {
            return null;
        }
        String jpeg = left.get(0);
        String dng = jpeg.substring(0, jpeg.lastIndexOf('.')) + ".DNG";
        boolean raw = "raw+".equals(options.getAsJsonObject("fileFormat").get("type").getAsString());
        shooting = new Shot("" + (shots.size() + 1), jpeg, raw && new File(imageDir, dng).isFile() ? dng : null, levelOne);
        shots.put(shooting.id, shooting);
        return shooting;
    }

    /** A shot is done one second after it started. */
    private synchronized void finishShot() {
        if (shooting != null && System.currentTimeMillis() - shooting.startedAt >= 1000) {
            shooting.done = true;
            shotCount++;
            latestFileUrl = getUrl() + FILES + shooting.jpeg;
            shooting = null;
        }
    }

    private void status(HttpExchange ex, String id) throws IOException {
        finishShot();
        Shot shot = shots.get(id);
        if (shot == null) {
            sendJson(ex, 400, error("camera.takePicture", "invalidParameterValue", "no command " + id));
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("name", "camera.takePicture");
        o.addProperty("id", id);
        if (shot.done) {
            JsonObject results = new JsonObject();
            String prefix = shot.levelOne ? "100RICOH/" : getUrl() + FILES;
            String file = prefix + shot.jpeg + (shot.dng == null ? "" : "," + prefix + shot.dng);
            results.addProperty(shot.levelOne ? "fileUri" : "fileUrl", file);
            o.addProperty("state", "done");
            o.add("results", results);
        } else {
            JsonObject progress = new JsonObject();
            // Progress is fixed at half done until the one-second shot ends, rather than tracking
            // real capture.
            progress.addProperty("completion", 0.5);
            o.addProperty("state", "inProgress");
            o.add("progress", progress);
        }
        sendJson(ex, 200, o);
    }

    private synchronized int remainingPictures() {
        // The count is the folder's JPEGs not yet handed out, not an estimate from free storage;
        // when it reaches zero takePicture answers disabledCommand.
        return unshotJpegs().size();
    }

    private List<String> unshotJpegs() {
        List<String> left = jpegs();
        for (Shot shot : shots.values()) {
            left.remove(shot.jpeg);
        }
        return left;
    }

    private List<String> jpegs() {
        String[] names = imageDir.list((dir, n) -> n.toLowerCase().matches(".*\\.jpe?g"));
        List<String> list = new ArrayList<>(Arrays.asList(names == null ? new String[0] : names));
        list.sort(null);
        return list;
    }

    private void livePreview(HttpExchange ex, String name) throws IOException {
        List<String> frames = jpegs();
        if (frames.isEmpty()) {
            sendJson(ex, 400, error(name, "disabledCommand", "no pictures to preview"));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "multipart/x-mixed-replace; boundary=\"" + BOUNDARY + "\"");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream out = ex.getResponseBody()) {
            // The folder's JPEGs are replayed in name order, one every 200 ms, looping until
            // stop() clears running or the client disconnects.
            for (int i = 0; running; i = (i + 1) % frames.size()) {
                byte[] jpeg = Files.readAllBytes(new File(imageDir, frames.get(i)).toPath());
                out.write(("--" + BOUNDARY + "\r\nContent-type: image/jpeg\r\nContent-Length: " + jpeg.length + "\r\n\r\n")
                        .getBytes(StandardCharsets.US_ASCII));
                out.write(jpeg);
                out.write("\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                Thread.sleep(200);
            }
        } catch (IOException | InterruptedException e) {
            // the client closed the preview, or the camera stopped
        }
    }

    private void sendFile(HttpExchange ex, String name) throws IOException {
        File file = new File(imageDir, name);
        if (name.contains("/") || name.contains("..") || !file.isFile()) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", name.toLowerCase().endsWith(".dng") ? "image/x-adobe-dng" : "image/jpeg");
        ex.sendResponseHeaders(200, file.length());
        try (OutputStream out = ex.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    private static JsonObject error(String name, String code, String message) {
        JsonObject err = new JsonObject();
        err.addProperty("code", code);
        err.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("state", "error");
        o.add("error", err);
        return o;
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject o) throws IOException {
        byte[] bytes = o.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** RFC 2617 digest with MD5, with or without qop=auth, on a nonce this camera issued. */
    private boolean authorized(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Digest ")) {
            return false;
        }
        Map<String, String> p = new HashMap<>();
        Matcher m = Pattern.compile("(\\w+)=(?:\"([^\"]*)\"|([^,\\s]*))").matcher(header.substring(7));
        while (m.find()) {
            p.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
        }
        if (!user.equals(p.get("username")) || !REALM.equals(p.get("realm")) || !nonces.contains(p.get("nonce"))
                || !ex.getRequestURI().toString().equals(p.get("uri"))) {
            return false;
        }
        String ha1 = md5(user + ":" + REALM + ":" + password);
        String ha2 = md5(ex.getRequestMethod() + ":" + p.get("uri"));
        String expected = p.containsKey("qop")
                ? md5(ha1 + ":" + p.get("nonce") + ":" + p.get("nc") + ":" + p.get("cnonce") + ":" + p.get("qop") + ":" + ha2)
                : md5(ha1 + ":" + p.get("nonce") + ":" + ha2);
        return expected.equals(p.get("response"));
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static class Shot {
        final String id;
        final String jpeg;
        final String dng;
        final boolean levelOne;
        final long startedAt = System.currentTimeMillis();
        volatile boolean done;

        Shot(String id, String jpeg, String dng, boolean levelOne) {
            this.id = id;
            this.jpeg = jpeg;
            this.dng = dng;
            this.levelOne = levelOne;
        }
    }

    /** Usage: ThetaServer IMAGE_DIR PORT USER PASSWORD */
    public static void main(String[] args) throws IOException {
        ThetaServer server = new ThetaServer(new File(args[0]), args[2], args[3]);
        server.start(Integer.parseInt(args[1]));
        System.out.println("theta stand-in at " + server.getUrl());
    }
}
