package com.nordelin.tjhx.update;

import android.os.Environment;

import java.io.File;

public class AppInnerDownLoder {

    /**
     * Folder that downloaded installers go to, with a trailing separator.
     */
    public static final String SD_FOLDER = Environment.getExternalStorageDirectory() + File.separator
            + "NordelinFactory" + File.separator + "Download" + File.separator;
}
