/*
 * run() only sets the recorder up and starts it, then the thread ends while MediaRecorder keeps
 * recording on its own. Recording goes on until some thread calls release(), which stops and frees
 * the recorder and virtual display and then stops the projection. If setup fails, run() calls
 * release() itself, so the projection is stopped in that case too and cannot be reused.
 */
package com.nordelin.tjhx.service;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.util.Log;

import java.io.IOException;

/**
 * Records the screen the MediaProjection shows, with microphone sound, into an MP4 file through
 * MediaRecorder, from start() until release().
 */
public class MediaRecordService extends Thread {
    private static final String TAG = "MediaRecordService";
    private static final int FRAME_RATE = 30;

    private final int mWidth;
    private final int mHeight;
    private final int mBitRate;
    private final int mDpi;
    private final MediaProjection mMediaProjection;
    private final String mDstPath;
    /**
     * Null until run() creates it and again after release(), which is how release() tells whether
     * there is anything to stop.
     */
    private MediaRecorder mMediaRecorder;
    private VirtualDisplay mVirtualDisplay;

    public MediaRecordService(int width, int height, int bitRate, int dpi, MediaProjection mediaProjection, String dstPath) {
        mWidth = width;
        mHeight = height;
        mBitRate = bitRate;
        mDpi = dpi;
        mMediaProjection = mediaProjection;
        mDstPath = dstPath;
    }

    @Override
    public void run() {
        try {
            mMediaRecorder = new MediaRecorder();
            // MediaRecorder needs this order: the sources before setOutputFormat, and the size,
            // encoders and rates after it but before prepare().
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setOutputFile(mDstPath);
            mMediaRecorder.setVideoSize(mWidth, mHeight);
            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setVideoEncodingBitRate(mBitRate);
            mMediaRecorder.setVideoFrameRate(FRAME_RATE);
            mMediaRecorder.prepare();
            // The display is created only after prepare(), because the recorder's input surface
            // exists only from then on; the projection's frames are drawn into that surface.
            mVirtualDisplay = mMediaProjection.createVirtualDisplay(TAG + "-display", mWidth, mHeight, mDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, mMediaRecorder.getSurface(), null, null);
            mMediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "record failed", e);
            release();
        }
    }

    public void release() {
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException ignored) {
                // stop() throws when nothing was recorded
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
        // Runs on every call, even when setup failed before anything was created.
        mMediaProjection.stop();
    }
}
