package com.nordelin.tjhx.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class SDCardHelper {

    /**
     * Root of the shared external storage, without a trailing separator.
     */
    public static String getSDCardBaseDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * The app's external cache dir (the internal one when none is mounted), with a trailing
     * separator.
     */
    public static String getSDCardPrivateCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
