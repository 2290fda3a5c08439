package com.jalnevo.listener;

/**
 * Progress of a capture started by HttpConnector.takePicture, reported from its status timer.
 */
public interface HttpEventListener {
    /**
     * Called on each status check; true once the capture is done.
     */
    void onCheckStatus(boolean newStatus);

    /**
     * The new files: index 0 the JPEG, index 1 the DNG or null.
     */
    void onObjectChanged(String[] latestCapturedFileId);

    void onCompleted();

    void onError(String errorMessage);
}
