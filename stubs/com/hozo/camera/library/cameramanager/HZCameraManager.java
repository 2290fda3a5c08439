// Stand-in for the Hozo 360 camera SDK's command manager (shoot, reset the head, delete, fetch photos).
// A shot takes the first four capture images of the tjhx.hozo.dir folder; the "camera" keeps them until deleted.
package com.hozo.camera.library.cameramanager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HZCameraManager {
    private static final HZCameraManager sManager = new HZCameraManager();
    private static final int PHOTOS_PER_SHOT = 4;
    private static final int ERROR_NO_CAMERA = -1;
    private static final int ERROR_NO_PHOTO = -2;
    private static final int ERROR_IO = -3;

    /** Photos on the camera, by shot name. */
    private final Map<String, List<File>> mShots = new ConcurrentHashMap<>();

    public interface HZITakePhotoProgressDelegate {
        void onTakePhotoStart();

        void onValidateLight(HZCameraSettings.HZSteeringEnginePosition position);

        void onTakePhotoEnd();

        void onFailed(HZCameraEvent event, int errorCode);

        /** One photo of the shot is on the camera: shot name and the photo's index in it. */
        void onCapture(String photoName, int photoIndex, boolean isDNG);
    }

    public interface HZIResetCameraPositionDelegate {
        void onRotateStart();

        void onRotateEnd();

        void onFailed(HZCameraEvent event, int errorCode);
    }

    public static HZCameraManager sharedManager() {
        return sManager;
    }

    public void takePhoto(HZCameraStateModel.HZTakePhotoDelayInterval delay, HZITakePhotoProgressDelegate delegate) {
        new Thread(() -> {
            File dir = HZCameraEnv.cameraDir();
            List<File> images = dir == null ? null : HZCameraEnv.captureImages(dir);
            if (images == null || images.size() < PHOTOS_PER_SHOT) {
                delegate.onFailed(new HZCameraEvent(), ERROR_NO_CAMERA);
                return;
            }
            delegate.onTakePhotoStart();
            try {
                Thread.sleep(delay.seconds * 1000L);
            } catch (InterruptedException e) {
                delegate.onFailed(new HZCameraEvent(), ERROR_IO);
                return;
            }
            for (HZCameraSettings.HZSteeringEnginePosition position : HZCameraSettings.HZSteeringEnginePosition.values()) {
                delegate.onValidateLight(position);
            }
            String name = "HZ" + System.currentTimeMillis();
            mShots.put(name, images.subList(0, PHOTOS_PER_SHOT));
            for (int i = 0; i < PHOTOS_PER_SHOT; i++) {
                delegate.onCapture(name, i, false);
            }
            delegate.onTakePhotoEnd();
        }).start();
    }

    public void resetCameraPosition(HZIResetCameraPositionDelegate delegate) {
        new Thread(() -> {
            if (HZCameraEnv.cameraDir() == null) {
                delegate.onFailed(new HZCameraEvent(), ERROR_NO_CAMERA);
                return;
            }
            delegate.onRotateStart();
            delegate.onRotateEnd();
        }).start();
    }

    public void deleteAllPhotoResList(HZICommandCommonResultCallback callback) {
        new Thread(() -> {
            if (HZCameraEnv.cameraDir() == null) {
                callback.onFailed(new HZCameraEvent(), ERROR_NO_CAMERA);
                return;
            }
            mShots.clear();
            callback.onSucceed(new HZCameraEvent());
        }).start();
    }

    /** Copies the photo into dirToSave/photoName/. */
    public void requestPhotoResFile(String photoName, int photoIndex, String dirToSave, HZICommandCommonResultCallback callback) {
        new Thread(() -> {
            List<File> shot = mShots.get(photoName);
            if (HZCameraEnv.cameraDir() == null || shot == null || photoIndex < 0 || photoIndex >= shot.size()) {
                callback.onFailed(new HZCameraEvent(), HZCameraEnv.cameraDir() == null ? ERROR_NO_CAMERA : ERROR_NO_PHOTO);
                return;
            }
            File source = shot.get(photoIndex);
            File target = new File(new File(dirToSave, photoName), source.getName());
            try {
                target.getParentFile().mkdirs();
                Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                callback.onFailed(new HZCameraEvent(), ERROR_IO);
                return;
            }
            callback.onSucceed(new HZCameraEvent());
        }).start();
    }
}
