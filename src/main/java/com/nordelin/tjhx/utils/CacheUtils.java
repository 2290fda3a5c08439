/*
 * Builds per-app directory paths for music caching, music extraction and downloads. Each method
 * picks a base directory and appends a fixed subfolder name. External storage is used when mounted
 * or non-removable: from Android 10 the app's external files directory of the matching type,
 * earlier the external cache directory. Otherwise, or when that call returns null, it falls back
 * to the internal cache directory. Only path strings are returned; no directory is created here.
 */
package com.nordelin.tjhx.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.nordelin.tjhx.SealsApplication;

import java.io.File;

public class CacheUtils {

    public static String getMusicCacheDirPath() {
        Context context = SealsApplication.getInstance().getApplicationContext();
        // True when external storage is mounted, or when it is built in and not removable.
        boolean mExternalStorageAvailable =
                Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                        !Environment.isExternalStorageRemovable();
        File file;
        if (mExternalStorageAvailable) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                file = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
            } else {
                file = context.getExternalCacheDir();
            }
        } else {
            file = null;
        }
        // The external directory calls can return null when storage is unavailable, so this
        // fallback keeps the result non-null.
        if (file == null) {
            file = context.getCacheDir();
        }
        // For example, a base of "/data/user/0/<pkg>/cache" gives
        // "/data/user/0/<pkg>/cache/music_cache".
        return file.getPath() + File.separator + "music_cache";
    }

    public static String getMusicExtractDirPath() {
        Context context = SealsApplication.getInstance().getApplicationContext();
        boolean mExternalStorageAvailable =
                Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                        !Environment.isExternalStorageRemovable();
        File file;
        if (mExternalStorageAvailable) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                file = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
            } else {
                file = context.getExternalCacheDir();
            }
        } else {
            file = null;
        }
        if (file == null) {
            file = context.getCacheDir();
        }
        // Same base as getMusicCacheDirPath; only the subfolder name differs.
        return file.getPath() + File.separator + "music_extract";
    }

    public static String getDownloadDirPath() {
        Context context = SealsApplication.getInstance().getApplicationContext();
        boolean mExternalStorageAvailable =
                Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                        !Environment.isExternalStorageRemovable();
        File file;
        if (mExternalStorageAvailable) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The Downloads-type directory is used here; before Android 10 it is the same
                // external cache directory as the music paths.
                file = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            } else {
                file = context.getExternalCacheDir();
            }
        } else {
            file = null;
        }
        if (file == null) {
            file = context.getCacheDir();
        }
        // AppUpdateUtils.updateVersion appends the file name from the URL to this path.
        return file.getPath() + File.separator + "download";
    }

}
