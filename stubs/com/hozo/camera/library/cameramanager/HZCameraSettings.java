// Stand-in for the Hozo 360 camera SDK's settings: system info and the rotating head's positions.
// Free storage is that of the disk holding the tjhx.hozo.dir folder; the stand-in has no battery and reports it full.
package com.hozo.camera.library.cameramanager;

import java.io.File;

public class HZCameraSettings {
    private static final HZCameraSettings sSettings = new HZCameraSettings();

    public enum HZSteeringEnginePosition {
        kPosition1, kPosition2, kPosition3, kPosition4
    }

    public interface HZIReadSystemInfoCallback {
        void onSystemInfoReceived(HZSystemInfoModel systemInfo);

        void onSucceed(HZCameraEvent event);

        void onFailed(HZCameraEvent event, int errorCode);
    }

    public static HZCameraSettings sharedSettings() {
        return sSettings;
    }

    public void getSystemInfo(HZIReadSystemInfoCallback callback) {
        File dir = HZCameraEnv.cameraDir();
        if (dir == null) {
            callback.onFailed(new HZCameraEvent(), -1);
            return;
        }
        HZSystemInfoModel model = new HZSystemInfoModel();
        model.mBatteryPercent = 100;
        model.mMemoryFreeSpacePercent = (int) (dir.getUsableSpace() * 100 / Math.max(1, dir.getTotalSpace()));
        callback.onSystemInfoReceived(model);
        callback.onSucceed(new HZCameraEvent());
    }
}
