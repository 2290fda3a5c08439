/*
 * Opens the camera's live preview stream in the background, wraps it in an MJpegInputStream and
 * hands it to a listener on the UI thread. A cancelled task instead closes any stream it opened.
 */
package com.jalnevo.task;

import android.os.AsyncTask;
import android.util.Log;

import com.jalnevo.network.HttpConnector;
import com.jalnevo.utils.MJpegInputStream;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;

public class ShowLiveViewTask extends AsyncTask<String, String, MJpegInputStream> {
	private static final String TAG = ShowLiveViewTask.class.getSimpleName();

	private LiveViewListener liveViewListener;
	private String thetaVersion;
	private String thetaHeader;

	public interface LiveViewListener {
		void startSource(MJpegInputStream mis);
	}

	public ShowLiveViewTask(LiveViewListener liveViewListener, String thetaVersion, String thetaHeader) {
		this.liveViewListener = liveViewListener;
		this.thetaVersion = thetaVersion;
		this.thetaHeader = thetaHeader;
	}

	@Override
	protected MJpegInputStream doInBackground(String... params) {
		if (isCancelled()) {
			return null;
		}
		MJpegInputStream mis = null;
		// Makes at most two attempts and sleeps 500 ms after each failure; if both fail, mis stays
		// null and startSource receives null.
		for (int retryCount = 0; retryCount < 2 && !isCancelled(); retryCount++) {
			try {
				HttpConnector camera = new HttpConnector(params[0], thetaHeader);
				InputStream is = camera.getLivePreview(thetaVersion);
				mis = new MJpegInputStream(is);
				break;
			} catch (IOException | JSONException e) {
				Log.e(TAG, e.getMessage());
				try {
					Thread.sleep(500);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
		}
		return mis;
	}

	@Override
	protected void onProgressUpdate(String... progress) {
		if (isCancelled()) {
			return;
		}
		for (String bufferingStatus : progress) {
			Log.e(TAG, bufferingStatus);
		}
	}

	@Override
	protected void onPostExecute(MJpegInputStream mis) {
		if (isCancelled()) {
			return;
		}
		liveViewListener.startSource(mis);
	}

	@Override
	protected void onCancelled(MJpegInputStream mis) {
		if (mis != null) {
			// onCancelled runs on the UI thread, so the stream is closed on a pool thread to keep
			// that I/O off it.
			AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
				try {
					mis.close();
				} catch (IOException e) {
					Log.e(TAG, e.getMessage());
				}
			});
		}
	}
}
