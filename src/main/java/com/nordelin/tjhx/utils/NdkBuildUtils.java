/*
 * Loads the native library on first class use and exposes its byte-array routine.
 */
package com.nordelin.tjhx.utils;

public class NdkBuildUtils {

    static {
        System.loadLibrary("yygycheck");
    }

    public static native byte[] crypt(byte[] inputArray, long inputLength, int opMode);
}
