// Stand-in for the Hozo 360 camera SDK's common command result callback.
package com.hozo.camera.library.cameramanager;

public interface HZICommandCommonResultCallback {
    void onSucceed(HZCameraEvent event);

    void onFailed(HZCameraEvent event, int errorCode);
}
