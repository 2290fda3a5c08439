/*
 * Triggers a still capture through HttpConnector on a background thread and relays either the
 * captured file identifiers or an error message to a listener on the activity's UI thread.
 * CaptureListener receives status, file-change, completion and error callbacks during the capture.
 * It keeps the latest identifiers and passes them on at completion only if a file change was seen.
 * The ShootResult from takePicture is only logged, and cancellation skips status logging and
 * result handling.
 */
package com.jalnevo.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.jalnevo.listener.HttpEventListener;
import com.jalnevo.network.HttpConnector;

public class ShootTask extends AsyncTask<String, Void, HttpConnector.ShootResult> {
    private Activity activity;
    private Context context;
    private ShootTaskListener shootTaskListener;
    /**
     * Assigned in doInBackground, so timerCancel does nothing if called before the background work
     * starts.
     */
    private HttpConnector camera;
    private static final String TAG = ShootTask.class.getSimpleName();

    private String thetaVersion;
    private String thetaHeader;

    public interface ShootTaskListener {
        void readTake(String[] objects);
        void takeError(String err);
    }

    public ShootTask(Activity activity, Context context, ShootTaskListener shootTaskListener, String thetaVersion, String thetaHeader) {
        this.activity = activity;
        this.context = context;
        this.shootTaskListener = shootTaskListener;
        this.thetaVersion = thetaVersion;
        this.thetaHeader = thetaHeader;
    }

    @Override
    protected void onPreExecute() {
        Log.e(TAG, "takePicture");
    }

    @Override
    protected HttpConnector.ShootResult doInBackground(String... params) {
        if (isCancelled()) {
            return null;
        }
        HttpEventListener listener = new CaptureListener();
        // params[0] is the camera base URL, so at least one parameter must be passed to execute.
        camera = new HttpConnector(params[0], thetaHeader);
        HttpConnector.ShootResult result = camera.takePicture(listener, thetaVersion);
        Log.e(TAG, result.toString());
        return result;
    }

    public void timerCancel() {
        if (camera != null) {
            camera.timerCancel();
        }
    }

    @Override
    protected void onPostExecute(HttpConnector.ShootResult result) {
        if (isCancelled()) {
            return;
        }
        if (result == HttpConnector.ShootResult.FAIL_CAMERA_DISCONNECTED) {
            Log.e(TAG, "takePicture:FAIL_CAMERA_DISCONNECTED");
        } else if (result == HttpConnector.ShootResult.FAIL_STORE_FULL) {
            Log.e(TAG, "takePicture:FAIL_STORE_FULL");
        } else if (result == HttpConnector.ShootResult.FAIL_DEVICE_BUSY) {
            Log.e(TAG, "takePicture:FAIL_DEVICE_BUSY");
        } else if (result == HttpConnector.ShootResult.SUCCESS) {
            Log.e(TAG, "takePicture:SUCCESS");
        }
    }

    private class CaptureListener implements HttpEventListener {
        /**
         * Holds the JPEG identifier at index 0 and an optional DNG identifier at index 1, both
         * with the host prefix already rewritten.
         */
        private String[] latestCapturedFileId;
        private boolean ImageAdd = false;

        @Override
        public void onCheckStatus(boolean newStatus) {
            if (isCancelled()) {
                return;
            }

            if (newStatus) {
                Log.e(TAG, "takePicture:FINISHED");
            } else {
                Log.e(TAG, "takePicture:IN PROGRESS");
            }
        }

        @Override
        public void onObjectChanged(String[] latestCapturedFileId) {
            ImageAdd = true;
            // Because only the reference is stored, the host rewrite below also changes the array
            // the caller passed in.
            this.latestCapturedFileId = latestCapturedFileId;
            // Rewrite the camera's default address to the address used for downloading
            this.latestCapturedFileId[0] = latestCapturedFileId[0].replaceAll("http://192.168.1.1/", "http://" + System.getProperty("tjhx.theta", "127.0.0.1:8081") + "/");
            Log.e(TAG, "ImageAdd:Jpeg FileId " + this.latestCapturedFileId[0]);
            // Index 1 is null when there is no DNG, so it is rewritten only when present.
            if (latestCapturedFileId[1] != null) {
                this.latestCapturedFileId[1] = latestCapturedFileId[1].replaceAll("http://192.168.1.1/", "http://" + System.getProperty("tjhx.theta", "127.0.0.1:8081") + "/");
                Log.e(TAG, "ImageAdd:Dng FileId " + this.latestCapturedFileId[1]);
            }
        }

        @Override
        public void onCompleted() {
            Log.e(TAG, "CaptureComplete  " + ImageAdd);

            // With no file change there are no identifiers to deliver, so this path calls neither
            // readTake nor takeError.
            if (ImageAdd) {
                activity.runOnUiThread(() -> shootTaskListener.readTake(latestCapturedFileId));
            }
        }

        @Override
        public void onError(String errMsg) {
            // Unlike onCheckStatus, errors are forwarded even after cancellation.
            activity.runOnUiThread(() -> shootTaskListener.takeError(errMsg));
        }
    }
}
