/*
 * Downloads one image from the camera's HTTP endpoint on a background thread, reports percentage
 * progress to a listener, and then on the UI thread writes the bytes into the project's "thetas"
 * directory. It then hands the listener a Photo holding the orientation angles and the saved path.
 * The host comes from the "tjhx.theta" system property, with a local fallback. Any download
 * failure ends in a log entry only, and the listener gets no finish call.
 */
package com.jalnevo.task;

import android.os.AsyncTask;
import android.util.Log;

import com.nordelin.tjhx.utils.GetFileImg;
import com.nordelin.tjhx.utils.ImageDispose;
import com.jalnevo.listener.HttpDownloadListener;
import com.jalnevo.model.ImageData;
import com.jalnevo.model.Photo;
import com.jalnevo.network.HttpConnector;

import java.io.File;

public class LoadPhotoTask extends AsyncTask<Void, Object, ImageData> {
	private static final String TAG = LoadPhotoTask.class.getSimpleName();

    private String fileId;
    private long fileSize;
    /**
     * Adds up the block sizes reported during the download; it is never reset, so each task
     * instance serves one download.
     */
    private long receivedDataSize = 0;

    private LoadPhotoListener mListener;
    private String projectUid;
    private String faroName;

    private String thetaVersion;
    private String thetaHeader;

    public LoadPhotoTask(String fileId, LoadPhotoListener listener, String thetaVersion, String projectUid, String faroName, String thetaHeader) {
        this.fileId = fileId;
        this.mListener = listener;
        this.thetaVersion = thetaVersion;
        this.projectUid=projectUid;
        this.faroName=faroName;
        this.thetaHeader =thetaHeader;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected ImageData doInBackground(Void... params) {
        ImageData img = null;
        try {
            Log.e(TAG, " onStart to download image "+fileId);
            HttpConnector camera = new HttpConnector("http://" + System.getProperty("tjhx.theta", "127.0.0.1:8081") + "/", thetaHeader);
            img = camera.getImage(fileId, new HttpDownloadListener() {
    			/**
    			 * The method is called when a size of image data is reported.
    			 */
    			@Override
    			public void onTotalSize(long totalSize) {
                    Log.e(TAG, "totalSize:" + totalSize);
    				fileSize = totalSize;
    			}

    			/**
    			 * The method is called every block receiving is completed
    			 */
    			@Override
    			public void onDataReceived(int size) {
    				receivedDataSize += size;
    				// Progress is published only once a total size is known. For example,
    				// 1,500,000 of 3,000,000 bytes gives 1,500,000*100/3,000,000 = 50.
    				if (fileSize != 0) {
    					int progress = (int) ((receivedDataSize * 100 / fileSize));
    					publishProgress(progress);
    				}
    			}
    		},thetaVersion);
        } catch (Throwable t) {
            Log.e(TAG, Log.getStackTraceString(t));
        }
        return img;
    }

    @Override
    protected void onProgressUpdate(Object... params) {
        // Integers come from the download callback and go to the listener; Strings are only
        // logged.
        for (Object param : params) {
            if (param instanceof Integer) {
                mListener.uploadProgress((int) param);
            } else if (param instanceof String) {
                Log.e(TAG, param.toString());
            }
        }
    }

    @Override
    protected void onPostExecute(ImageData result) {
        if (result != null) {
            byte[] dst = result.getRawData();
            if (dst== null) {
                Log.e(TAG, "failed to download image");
                return;
            }
            // projectUid must parse as a long, since it selects the project directory.
            long id=Long.valueOf(projectUid);
            File img = new File(GetFileImg.getProjectDir(id, "thetas",true) + faroName);
            Log.e(TAG,img.getPath());
            GetFileImg.creatFile(id,"thetas");
            ImageDispose.getFileFromBytes(dst,img);
            Double yaw = result.getYaw();
            Double pitch = result.getPitch();
            Double roll = result.getRoll();

            Photo photo = new Photo(null, yaw, pitch, roll, img.toString());
            mListener.loadFinish(photo);
        } else {
            Log.e(TAG, "failed to download image");
        }
    }

    public interface LoadPhotoListener {
        void uploadProgress(int percent);
        void loadFinish(Photo photo);
    }
}
