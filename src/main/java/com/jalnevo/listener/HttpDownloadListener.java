package com.jalnevo.listener;

/**
 * Progress of a file download from the camera.
 */
public interface HttpDownloadListener {
    void onTotalSize(long totalSize);

    /**
     * Called after each block read, with the block's size in bytes.
     */
    void onDataReceived(int size);
}
