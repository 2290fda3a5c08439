// Stand-in for the Hozo 360 camera SDK's system info (battery and free storage, in percent).
package com.hozo.camera.library.cameramanager;

public class HZSystemInfoModel {
    public int mBatteryPercent;
    public int mMemoryFreeSpacePercent;
}
