package com.nordelin.tjhx.oss;

/**
 * Called from an OSS worker thread.
 */
public interface OSSDeleteCallback {
    void onSuccess();

    void onFailure(String message);
}
