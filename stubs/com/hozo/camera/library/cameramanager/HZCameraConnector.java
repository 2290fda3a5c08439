// Stand-in for the Hozo 360 camera SDK's connector types (callback and error kinds); see com.xiaohongwu.CameraConnector.
package com.hozo.camera.library.cameramanager;

public class HZCameraConnector {
    public enum ErrorType {
        /** No camera hotspot (SSID) was given. */
        kHotspotInvalid,
        /** No camera answered: the folder named by tjhx.hozo.dir does not exist. */
        kConnectFailed
    }

    public interface ICallback {
        void onCameraConnected();

        void onCameraConnectFailed(ErrorType type);

        void onCameraDisconnected(ErrorType type);
    }
}
