/*
 * Prints the runtime's maximum, allocated and free heap to standard output, each divided by 1024 *
 * 1024 to give megabytes; e.g. 268435456 bytes prints 256.0.
 */
package com.nordelin.tjhx.utils;

public class TestUtils {
    public static void showMemoryStat() {
        final float maxMemory = (float) (Runtime.getRuntime().maxMemory() * 1.0 / (1024 * 1024));
        final float totalMemory = (float) (Runtime.getRuntime().totalMemory() * 1.0 / (1024 * 1024));
        final float freeMemory = (float) (Runtime.getRuntime().freeMemory() * 1.0 / (1024 * 1024));

        System.out.println("maxMemory: " + maxMemory);
        System.out.println("totalMemory: " + totalMemory);
        System.out.println("freeMemory: " + freeMemory);
    }
}
