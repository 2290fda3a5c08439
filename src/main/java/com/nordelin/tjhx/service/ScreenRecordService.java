/*
 * A single run() holds the whole recording: it sets up an encoder fed by a virtual display, then
 * moves encoded frames into the muxer until quit() sets the flag. The encoder, display, muxer and
 * projection are all released in the finally block, whether the loop ended normally or an
 * exception stopped it. quit() can be called from any thread; the loop reads the flag on each
 * pass.
 */
package com.nordelin.tjhx.service;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.projection.MediaProjection;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Records the screen the MediaProjection shows into an H.264 MP4 file on its own thread, from
 * start() until quit().
 */
public class ScreenRecordService extends Thread {
    private static final String TAG = "ScreenRecordService";
    private static final String MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final int FRAME_RATE = 30;
    /**
     * In seconds: a key frame at least once a second.
     */
    private static final int I_FRAME_INTERVAL = 1;
    /**
     * Microseconds, so each dequeue waits at most 10 ms and the quit flag is checked about that
     * often even when no frames come.
     */
    private static final int TIMEOUT_US = 10000;

    private final int mWidth;
    private final int mHeight;
    private final int mBitRate;
    private final int mDpi;
    private final MediaProjection mMediaProjection;
    private final String mDstPath;
    /**
     * Written by quit() on the caller's thread and read by the loop, hence atomic.
     */
    private final AtomicBoolean mQuit = new AtomicBoolean(false);

    public ScreenRecordService(int width, int height, int bitRate, int dpi, MediaProjection mediaProjection, String dstPath) {
        mWidth = width;
        mHeight = height;
        mBitRate = bitRate;
        mDpi = dpi;
        mMediaProjection = mediaProjection;
        mDstPath = dstPath;
    }

    public final void quit() {
        mQuit.set(true);
    }

    @Override
    public void run() {
        MediaCodec encoder = null;
        MediaMuxer muxer = null;
        VirtualDisplay virtualDisplay = null;
        // Also tells the finally block whether muxer.stop() may be called; stopping a muxer that
        // never started throws.
        boolean muxerStarted = false;
        try {
            MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, mWidth, mHeight);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            format.setInteger(MediaFormat.KEY_BIT_RATE, mBitRate);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL);
            encoder = MediaCodec.createEncoderByType(MIME_TYPE);
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            Surface surface = encoder.createInputSurface();
            encoder.start();
            muxer = new MediaMuxer(mDstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            virtualDisplay = mMediaProjection.createVirtualDisplay(TAG + "-display", mWidth, mHeight, mDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, surface, null, null);

            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int trackIndex = -1;
            while (!mQuit.get()) {
                int index = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
                // The encoder reports its real output format once, before its first frame; only
                // then can the track be added and the muxer started.
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    trackIndex = muxer.addTrack(encoder.getOutputFormat());
                    muxer.start();
                    muxerStarted = true;
                } else if (index >= 0) {
                    ByteBuffer data = encoder.getOutputBuffer(index);
                    // codec config data went into the track format already
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) info.size = 0;
                    // Samples that come before the muxer has started are dropped.
                    if (info.size > 0 && muxerStarted && data != null) {
                        // Limits the buffer to the valid bytes. For example, offset 0 and size
                        // 4096 expose bytes 0 to 4095.
                        data.position(info.offset);
                        data.limit(info.offset + info.size);
                        muxer.writeSampleData(trackIndex, data, info);
                    }
                    // Every dequeued buffer goes back to the encoder, written or not; without this
                    // the encoder runs out of output buffers and stalls.
                    encoder.releaseOutputBuffer(index, false);
                }
            }
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "record failed", e);
        } finally {
            if (encoder != null) {
                try {
                    // stop() throws IllegalStateException when the encoder never reached the
                    // started state, such as after a failure in configure; release() still runs.
                    encoder.stop();
                } catch (IllegalStateException ignored) {
                }
                encoder.release();
            }
            if (virtualDisplay != null) virtualDisplay.release();
            if (muxer != null) {
                if (muxerStarted) muxer.stop();
                muxer.release();
            }
            mMediaProjection.stop();
        }
    }
}
