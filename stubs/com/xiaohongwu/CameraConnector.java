// Stand-in for the Hozo camera vendor's Wi-Fi connector. It "connects" when the system property tjhx.hozo.dir
// names an existing folder (the stand-in camera's images); otherwise the connection fails.
package com.xiaohongwu;

import com.hozo.camera.library.cameramanager.HZCameraConnector;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CameraConnector {
    private final List<HZCameraConnector.ICallback> mCallbacks = new CopyOnWriteArrayList<>();
    private volatile boolean mConnected;

    public void registerCallback(HZCameraConnector.ICallback callback) {
        mCallbacks.add(callback);
    }

    public void unregisterCallback(HZCameraConnector.ICallback callback) {
        mCallbacks.remove(callback);
    }

    public boolean isConnected() {
        return mConnected && cameraFound();
    }

    public void connectCamera(String ssid) {
        new Thread(() -> {
            if (ssid == null || ssid.isEmpty()) {
                for (HZCameraConnector.ICallback callback : mCallbacks) {
                    callback.onCameraConnectFailed(HZCameraConnector.ErrorType.kHotspotInvalid);
                }
            } else if (cameraFound()) {
                mConnected = true;
                for (HZCameraConnector.ICallback callback : mCallbacks) {
                    callback.onCameraConnected();
                }
            } else {
                for (HZCameraConnector.ICallback callback : mCallbacks) {
                    callback.onCameraConnectFailed(HZCameraConnector.ErrorType.kConnectFailed);
                }
            }
        }).start();
    }

    private static boolean cameraFound() {
        String path = System.getProperty("tjhx.hozo.dir");
        return path != null && new File(path).isDirectory();
    }
}
