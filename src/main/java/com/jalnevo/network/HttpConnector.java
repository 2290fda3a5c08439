/*
 * Sends the camera's OSC commands through one OkHttp client per connector. Every command goes
 * through call as a JSON POST. post reads the JSON answer, execute turns a camera-reported error
 * into an IOException, and sessionParameters adds a session id, only at API level 1. takePicture
 * starts a capture and leaves a daemon timer polling osc/commands/status until the capture is done
 * or fails. getImage and getLivePreview stream file and preview bytes back to the caller.
 */
package com.jalnevo.network;

import com.jalnevo.listener.HttpDownloadListener;
import com.jalnevo.listener.HttpEventListener;
import com.jalnevo.model.ImageData;
import com.jalnevo.retrofit.ThetaNet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs the camera's OSC commands. A thetaVersion of "2.0" speaks the camera's API level 1 (a session, fileUri,
 * camera.getImage, camera._getLivePreview); any other value speaks level 2 (fileUrl, camera.getLivePreview).
 * Digest challenges are answered with the credentials last given to ThetaNet; a non-empty header is sent as
 * the Authorization header of each request.
 */
public class HttpConnector {
    private static final String LEVEL_ONE = "2.0";
    /**
     * Content type of every command body.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String cameraUrl;
    private final String header;
    private final OkHttpClient client;
    /**
     * The level 1 session id. It is started by the first call that needs one and reused by every
     * later call on this connector.
     */
    private String sessionId;
    /**
     * The timer of the latest takePicture; timerCancel stops it.
     */
    private Timer checkStatusTimer;

    /**
     * FAIL_DEVICE_BUSY also covers a takePicture command that the camera refuses with an error.
     */
    public enum ShootResult {
        SUCCESS, FAIL_CAMERA_DISCONNECTED, FAIL_STORE_FULL, FAIL_DEVICE_BUSY
    }

    /**
     * cameraUrl: "http://host[:port]/", or only host[:port].
     */
    public HttpConnector(String cameraUrl, String header) {
        String url = cameraUrl.startsWith("http") ? cameraUrl : "http://" + cameraUrl;
        this.cameraUrl = url.endsWith("/") ? url : url + "/";
        this.header = header;
        // newBuilder copies the shared client's settings and interceptor lists, so clearing them
        // here leaves ThetaNet's own client unchanged.
        OkHttpClient.Builder builder = ThetaNet.getInstance().provideClient().newBuilder();
        // ThetaNet's body logger would read the endless live preview to its end
        builder.networkInterceptors().clear();
        client = builder.build();
    }

    /**
     * Starts a capture and returns; a timer then checks its status every second and reports to listener.
     */
    public ShootResult takePicture(HttpEventListener listener, String thetaVersion) {
        try {
            // The checks run in order, busy camera first and then a full store, and no capture
            // starts unless both pass. A missing _captureStatus reads as "" and so counts as busy.
            if (!"idle".equals(getState().optString("_captureStatus"))) {
                return ShootResult.FAIL_DEVICE_BUSY;
            }
            if (getOptions(thetaVersion, "remainingPictures").getInt("remainingPictures") <= 0) {
                return ShootResult.FAIL_STORE_FULL;
            }
            // On level 1 the session is started here if this connector has none yet.
            JSONObject response = post("osc/commands/execute", command("camera.takePicture", sessionParameters(thetaVersion)));
            // A refusal is reported both to the listener and through the return value.
            if ("error".equals(response.optString("state"))) {
                listener.onError(response.getJSONObject("error").optString("message"));
                return ShootResult.FAIL_DEVICE_BUSY;
            }
            String commandId = response.getString("id");
            // A daemon timer, so it never keeps the process alive. Its first status check comes
            // one second after the command, then one every second. The listener is called on this
            // timer thread, not on the UI thread.
            checkStatusTimer = new Timer(true);
            checkStatusTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    checkStatus(commandId, listener);
                }
            }, 1000, 1000);
            return ShootResult.SUCCESS;
        } catch (IOException | JSONException e) {
            // Any network failure or malformed answer during these steps counts as a lost camera.
            return ShootResult.FAIL_CAMERA_DISCONNECTED;
        }
    }

    /**
     * One poll of the capture's command id. Any state other than error or done leaves the timer
     * running for the next tick.
     */
    private void checkStatus(String commandId, HttpEventListener listener) {
        try {
            JSONObject status = post("osc/commands/status", new JSONObject().put("id", commandId));
            if ("error".equals(status.optString("state"))) {
                // The timer is cancelled before reporting, so no further checks are scheduled
                // after an error.
                timerCancel();
                listener.onError(status.getJSONObject("error").optString("message"));
                return;
            }
            boolean done = "done".equals(status.optString("state"));
            listener.onCheckStatus(done);
            if (done) {
                timerCancel();
                JSONObject results = status.getJSONObject("results");
                // one file, or "jpeg,dng" for raw+
                String files = results.has("fileUri") ? results.getString("fileUri") : results.getString("fileUrl");
                // Example: "R0010001.JPG,R0010001.DNG" gives {JPG, DNG}, and a single JPEG gives
                // {file, null}. The DNG test ignores letter case.
                String[] fileIds = new String[2];
                for (String file : files.split(",")) {
                    fileIds[file.toUpperCase().endsWith(".DNG") ? 1 : 0] = file;
                }
                listener.onObjectChanged(fileIds);
                listener.onCompleted();
            }
        } catch (IOException | JSONException e) {
            timerCancel();
            listener.onError(e.getMessage());
        }
    }

    /**
     * Public so callers can stop polling early; it does nothing before the first takePicture. A
     * check that is already running still finishes.
     */
    public void timerCancel() {
        Timer timer = checkStatusTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * The open MJPEG stream of the live preview; the caller closes it.
     */
    public InputStream getLivePreview(String thetaVersion) throws IOException, JSONException {
        // Level 1 uses the underscore-prefixed command name.
        String name = LEVEL_ONE.equals(thetaVersion) ? "camera._getLivePreview" : "camera.getLivePreview";
        Response response = call("osc/commands/execute", command(name, sessionParameters(thetaVersion)));
        if (!response.isSuccessful()) {
            // The response is closed here because the caller never receives it. On success,
            // closing the returned stream releases the connection.
            response.close();
            throw new IOException(name + ": HTTP " + response.code());
        }
        return response.body().byteStream();
    }

    /**
     * Downloads a file: fileId is a fileUrl (level 2) or a fileUri (level 1). The pose comes from the
     * file's XMP (GPano:PoseHeading/Pitch/RollDegrees).
     */
    public ImageData getImage(String fileId, HttpDownloadListener listener, String thetaVersion) throws IOException, JSONException {
        Response response;
        if (LEVEL_ONE.equals(thetaVersion)) {
            // Level 1 downloads through a camera.getImage command, while level 2 GETs the fileUrl
            // directly. resolve keeps an absolute fileUrl as it is and reads a relative one
            // against cameraUrl.
            response = call("osc/commands/execute", command("camera.getImage", new JSONObject().put("fileUri", fileId)));
        } else {
            response = client.newCall(request(HttpUrl.get(cameraUrl).resolve(fileId)).get().build()).execute();
        }
        // The body is closed on every path, including the throw for an HTTP error.
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful()) {
                throw new IOException(fileId + ": HTTP " + response.code());
            }
            // contentLength is -1 when the camera sends no length.
            listener.onTotalSize(body.contentLength());
            InputStream in = body.byteStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Reads until end of stream and reports each block, so the listener can sum the sizes
            // against onTotalSize.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                listener.onDataReceived(n);
            }
            byte[] data = out.toByteArray();
            // Only the first 64 KiB are scanned for the XMP packet. ISO-8859-1 maps each byte to
            // one char, so binary image data decodes without error.
            String head = new String(data, 0, Math.min(data.length, 65536), StandardCharsets.ISO_8859_1);
            return new ImageData(data, pose(head, "PoseHeadingDegrees"), pose(head, "PosePitchDegrees"), pose(head, "PoseRollDegrees"));
        }
    }

    private static Double pose(String xmp, String name) {
        // Matches both the attribute form GPano:PoseRollDegrees="-1.5" and the element form
        // <GPano:PoseRollDegrees>-1.5, and either gives -1.5. No match gives null.
        Matcher m = Pattern.compile("GPano:" + name + "(?:=\"|>)\\s*(-?[0-9.]+)").matcher(xmp);
        return m.find() ? Double.valueOf(m.group(1)) : null;
    }

    /**
     * The "state" object of osc/state (_captureStatus, batteryLevel, _batteryState...).
     */
    public JSONObject getState() throws IOException, JSONException {
        // osc/state takes an empty JSON body.
        return post("osc/state", new JSONObject()).getJSONObject("state");
    }

    public JSONObject getOptions(String thetaVersion, String... names) throws IOException, JSONException {
        // Example: names {"remainingPictures"} sends {"optionNames":["remainingPictures"]}, plus
        // sessionId on level 1. The answer's results.options holds the values by name.
        JSONObject parameters = sessionParameters(thetaVersion).put("optionNames", new JSONArray(Arrays.asList(names)));
        return execute("camera.getOptions", parameters).getJSONObject("results").getJSONObject("options");
    }

    public void setOptions(String thetaVersion, JSONObject options) throws IOException, JSONException {
        // Nothing in the answer is used; only an error matters, and execute raises it.
        execute("camera.setOptions", sessionParameters(thetaVersion).put("options", options));
    }

    /**
     * Level 2 commands take no session, so they get an empty object for the caller to add to.
     */
    private JSONObject sessionParameters(String thetaVersion) throws IOException, JSONException {
        JSONObject parameters = new JSONObject();
        if (LEVEL_ONE.equals(thetaVersion)) {
            if (sessionId == null) {
                // Started once and kept. A camera error here surfaces as an IOException from
                // execute.
                sessionId = execute("camera.startSession", new JSONObject()).getJSONObject("results").getString("sessionId");
            }
            parameters.put("sessionId", sessionId);
        }
        return parameters;
    }

    /**
     * Turns a camera-reported error into an IOException that names the command, so callers handle
     * one failure type.
     */
    private JSONObject execute(String name, JSONObject parameters) throws IOException, JSONException {
        JSONObject response = post("osc/commands/execute", command(name, parameters));
        if ("error".equals(response.optString("state"))) {
            throw new IOException(name + ": " + response.getJSONObject("error").optString("message"));
        }
        return response;
    }

    private static JSONObject command(String name, JSONObject parameters) throws JSONException {
        return new JSONObject().put("name", name).put("parameters", parameters);
    }

    /**
     * The JSON answer, also of a failed command; IOException when the camera gives none.
     */
    private JSONObject post(String path, JSONObject body) throws IOException, JSONException {
        // The HTTP status is not checked, because an error answer still has a JSON body. Only a
        // body that is not a JSON object counts as no answer.
        try (Response response = call(path, body)) {
            String text = response.body().string();
            if (!text.trim().startsWith("{")) {
                throw new IOException(path + ": HTTP " + response.code());
            }
            return new JSONObject(text);
        }
    }

    /**
     * The caller owns the returned response and must close it.
     */
    private Response call(String path, JSONObject body) throws IOException {
        Request.Builder builder = request(HttpUrl.get(cameraUrl).resolve(path));
        return client.newCall(builder.post(RequestBody.create(JSON, body.toString())).build()).execute();
    }

    private Request.Builder request(HttpUrl url) {
        Request.Builder builder = new Request.Builder().url(url);
        // A null or empty header adds no Authorization header.
        if (header != null && !header.isEmpty()) {
            builder.header("Authorization", header);
        }
        return builder;
    }
}
