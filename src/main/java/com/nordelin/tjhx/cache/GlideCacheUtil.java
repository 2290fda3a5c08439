/*
 * Reports and clears Glide's image caches through one eagerly created singleton. getCacheSize
 * walks the default internal disk-cache folder recursively and formats the byte total in binary
 * units. The two clear methods route to Glide according to the calling thread, because Glide
 * requires disk clearing off the main thread and memory clearing on it.
 */
package com.nordelin.tjhx.cache;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of Glide's image caches.
 */
public class GlideCacheUtil {

    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    private GlideCacheUtil() {
    }

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Clears the disk cache; on the main thread the work moves to a worker thread.
     */
    public void clearImageAllDiskCache(Context context) {
        Context app = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Starts a new plain thread on each call, and the caller is not told when clearing
            // ends, so a size read right afterwards may still show the old total.
            new Thread(() -> Glide.get(app).clearDiskCache()).start();
        } else {
            Glide.get(app).clearDiskCache();
        }
    }

    /**
     * Must run on the main thread.
     */
    public void clearImageMemoryCache(Context context) {
        // Off the main thread the call is skipped with no error.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context.getApplicationContext()).clearMemory();
        }
    }

    /**
     * Size of the disk cache, such as "12.5MB".
     */
    public String getCacheSize(Context context) {
        // Measures only Glide's default folder under the cache dir; a disk cache configured
        // elsewhere would read as 0B.
        File dir = new File(context.getCacheDir(), InternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_DIR);
        return formatSize(folderSize(dir));
    }

    private static long folderSize(File file) {
        // A missing folder counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null for a directory it cannot read, which then adds nothing.
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static String formatSize(long bytes) {
        double kb = bytes / 1024d;
        // Each step divides by 1024: 500 bytes gives "500B", 1536 gives kb 1.5 and "1.50KB", and
        // 13,107,200 gives mb 12.5 and "12.50MB", since setScale keeps two decimals.
        if (kb < 1) {
            return bytes + "B";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return BigDecimal.valueOf(kb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return BigDecimal.valueOf(mb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
        }
        return BigDecimal.valueOf(gb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
    }
}
