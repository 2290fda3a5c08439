/*
 * Callbacks for a run's start, its result code and message, and progress.
 */
package com.nordelin.tjhx.utils.ffmpeg;

public interface OnFFmpegHandleListener {
    void onBegin();

    void onEnd(int resultCode, String resultMsg);

    default void onProgress(int progress, int progressTime) {
    }
}
