// Stand-in for the Hozo 360 camera SDK's environment (setup, switch to camera mode, first-time init).
// The "camera" is the folder of images named by the system property tjhx.hozo.dir; without it every step fails.
package com.hozo.camera.library.cameramanager;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HZCameraEnv {
    private static final HZCameraEnv sEnv = new HZCameraEnv();

    public interface ISwitchCameraDelegate {
        void onSwitchToCameraSucceed(String resultMessage);

        void onSwitchToCameraFailed(String resultMessage);

        void onNeedInitCamera(String resultMessage);

        void onNeedUpdateCamera(String resultMessage);
    }

    public interface IInitProgressDelegate {
        void onInitStart();

        void onInitProgress(int progress);

        void onInitSucceed();

        void onInitFailed(int errorCode);
    }

    /** Nothing to prepare: each call looks at the camera folder itself. */
    public static void setup(Context context) {
    }

    public static HZCameraEnv sharedEnv() {
        return sEnv;
    }

    public void switchToCamera(String ssid, ISwitchCameraDelegate delegate) {
        new Thread(() -> {
            if (cameraDir() == null) {
                delegate.onSwitchToCameraFailed("no camera at " + ssid);
            } else {
                delegate.onSwitchToCameraSucceed(ssid);
            }
        }).start();
    }

    public void initCamera(IInitProgressDelegate delegate) {
        new Thread(() -> {
            if (cameraDir() == null) {
                delegate.onInitFailed(-1);
                return;
            }
            delegate.onInitStart();
            for (int progress = 0; progress <= 100; progress += 25) {
                delegate.onInitProgress(progress);
            }
            delegate.onInitSucceed();
        }).start();
    }

    /** The camera folder, or null when tjhx.hozo.dir names no folder. */
    static File cameraDir() {
        String path = System.getProperty("tjhx.hozo.dir");
        File dir = path == null ? null : new File(path);
        return dir != null && dir.isDirectory() ? dir : null;
    }

    /** The images a shot takes: the folder's JPEG/PNG files by name, without the panorama* file. */
    static List<File> captureImages(File dir) {
        File[] files = dir.listFiles((d, n) -> n.toLowerCase().matches(".*\\.(jpe?g|png)") && !n.startsWith("panorama"));
        List<File> list = new ArrayList<>(Arrays.asList(files == null ? new File[0] : files));
        list.sort(null);
        return list;
    }
}
