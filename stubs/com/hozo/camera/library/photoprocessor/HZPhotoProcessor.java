// Stand-in for the Hozo 360 camera SDK's panorama stitcher. It cannot stitch: it hands back the panorama the
// tester put in the tjhx.hozo.dir folder (a file named panorama.*), copied into the folder of the shot's photos.
package com.hozo.camera.library.photoprocessor;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class HZPhotoProcessor {
    private static final HZPhotoProcessor sProcessor = new HZPhotoProcessor();

    public interface IProcessorStitchPhotoResult {
        void onStitchSucceed(String panoramaPath);

        void onStitchFailed();

        void onStitchProgress(int progress);
    }

    public static HZPhotoProcessor sharedProcessor() {
        return sProcessor;
    }

    public void genPanoramaPhoto(String dirOfPhotos, IProcessorStitchPhotoResult result) {
        new Thread(() -> {
            String cameraPath = System.getProperty("tjhx.hozo.dir");
            File[] panoramas = cameraPath == null ? null : new File(cameraPath).listFiles((d, n) -> n.startsWith("panorama."));
            File[] photos = new File(dirOfPhotos).listFiles(File::isFile);
            if (panoramas == null || panoramas.length == 0 || photos == null || photos.length == 0) {
                result.onStitchFailed();
                return;
            }
            File target = new File(dirOfPhotos, panoramas[0].getName());
            result.onStitchProgress(0);
            try {
                Files.copy(panoramas[0].toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                result.onStitchFailed();
                return;
            }
            result.onStitchProgress(100);
            result.onStitchSucceed(target.getPath());
        }).start();
    }
}
