package com.nordelin.tjhx.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageUtil {

    public interface Callback {
        void done();
    }

    /**
     * Saves bitmap as a JPEG named fileName in dir (created if needed). False on failure.
     */
    public static boolean saveImage(Bitmap bitmap, String dir, String fileName) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, fileName))) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Downloads every image url into the Pictures folder on a worker thread, tells the media
     * scanner about each one, then calls callback.done() on the main thread. A url that fails is
     * skipped.
     */
    public static void saveImage(Activity activity, List<String> urls, Callback callback) {
        final List<String> list = new ArrayList<>(urls);
        new Thread(() -> {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Nordelin");
            for (int i = 0; i < list.size(); i++) {
                try {
                    File cached = Glide.with(activity.getApplicationContext()).downloadOnly()
                            .load(list.get(i)).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    File dest = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + i + ".jpg");
                    FileUtil.copy(cached, dest);
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dest)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            activity.runOnUiThread(() -> {
                if (callback != null) {
                    callback.done();
                }
            });
        }).start();
    }

    /**
     * {width, height} of the image file, read from its header only.
     */
    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }
}
