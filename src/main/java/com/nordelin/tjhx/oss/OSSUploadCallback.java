package com.nordelin.tjhx.oss;

/**
 * Called from OSS worker threads, except onStart (the caller's thread).
 */
public interface OSSUploadCallback {
    void onStart();

    void onProgress(long currentSize, long totalSize, int percent);

    void onSuccess();

    void onFailure(String message);
}
