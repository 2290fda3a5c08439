/*
 * Static getters that return android.os.Build values: brand, manufacturer, model, release string
 * and API level.
 */
package com.nordelin.tjhx.utils.tim;

import android.os.Build;

/**
 * Device facts reported to the IM service.
 */
public class BrandUtil {

    public static String getBuildBrand() {
        return Build.BRAND;
    }

    public static String getBuildManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getBuildModel() {
        return Build.MODEL;
    }

    public static String getBuildVersionRelease() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The API level as an int, as opposed to the release string above.
     */
    public static int getBuildVersionSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
