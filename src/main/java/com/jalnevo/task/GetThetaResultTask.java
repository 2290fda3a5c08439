/*
 * Performs one camera request off the UI thread and hands the result to a GetStateListener.
 * doInBackground builds a fresh HttpConnector for the URL in params[0] and chooses the request by
 * the state code given to the constructor. onPostExecute then filters the answer and delivers it
 * on the UI thread. Because each run has its own connector, each run on API level 1 starts its own
 * session.
 */
package com.jalnevo.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.jalnevo.listener.GetStateListener;
import com.jalnevo.model.MediaFormat;
import com.jalnevo.model.MediaSize;
import com.jalnevo.model.MediaType;
import com.jalnevo.network.HttpConnector;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one query or setting on the camera at params[0] and answers getState(result, state) on the UI thread.
 * Results by state: 1 remaining pictures (Integer), 2 "batteryState#batteryLevel" (String), 3 the file format
 * (MediaFormat), 4 Boolean.TRUE once the file format is set. On failure states 2 and 3 answer null, states 1
 * and 4 do not answer.
 */
public class GetThetaResultTask extends AsyncTask<String, Void, Object> {
    private static final String TAG = GetThetaResultTask.class.getSimpleName();
    /**
     * Codes for the constructor's state argument, echoed back to the listener.
     */
    private static final int SURPLUS_IMAGE = 1;
    private static final int ELECTRITY = 2;
    private static final int GET_MEDIA_FORMAT = 3;
    private static final int SET_MEDIA_FORMAT = 4;

    private final int state;
    /**
     * Used only for SET_MEDIA_FORMAT.
     */
    private final MediaType mediaType;
    private final MediaSize mediaSize;
    private final GetStateListener listener;
    private final String thetaVersion;
    private final String thetaHeader;

    public GetThetaResultTask(Context context, int state, MediaType mediaType, MediaSize mediaSize,
                              GetStateListener listener, String thetaVersion, String thetaHeader) {
        this.state = state;
        this.mediaType = mediaType;
        this.mediaSize = mediaSize;
        this.listener = listener;
        this.thetaVersion = thetaVersion;
        this.thetaHeader = thetaHeader;
    }

    @Override
    protected Object doInBackground(String... params) {
        HttpConnector camera = new HttpConnector(params[0], thetaHeader);
        try {
            switch (state) {
                case SURPLUS_IMAGE:
                    return camera.getOptions(thetaVersion, "remainingPictures").getInt("remainingPictures");
                case ELECTRITY:
                    JSONObject cameraState = camera.getState();
                    // Example: a _batteryState of "charging" and a batteryLevel of 0.8 give
                    // "charging#0.8". getDouble makes a level of 1 read "1.0".
                    return cameraState.getString("_batteryState") + "#" + cameraState.getDouble("batteryLevel");
                case GET_MEDIA_FORMAT:
                    return new MediaFormat(camera.getOptions(thetaVersion, "fileFormat").getJSONObject("fileFormat"));
                case SET_MEDIA_FORMAT:
                    camera.setOptions(thetaVersion, new JSONObject().put("fileFormat", new MediaFormat(mediaType, mediaSize).toFileFormat()));
                    return Boolean.TRUE;
                default:
                    // An unknown code yields null, which onPostExecute still passes to the
                    // listener.
                    return null;
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "state " + state + ": " + e.getMessage());
            // Failures are only logged here; onPostExecute decides per state whether the resulting
            // null is delivered.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        // For remaining pictures and set format, null means failure and the listener is not called
        // at all.
        if (result == null && (state == SURPLUS_IMAGE || state == SET_MEDIA_FORMAT)) {
            return;
        }
        listener.getState(result, state);
    }
}
