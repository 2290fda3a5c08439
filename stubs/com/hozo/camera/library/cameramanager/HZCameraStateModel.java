// Stand-in for the Hozo 360 camera SDK's state model: the shutter delay.
package com.hozo.camera.library.cameramanager;

public class HZCameraStateModel {
    public enum HZTakePhotoDelayInterval {
        kDelaySec3(3);

        final int seconds;

        HZTakePhotoDelayInterval(int seconds) {
            this.seconds = seconds;
        }
    }
}
