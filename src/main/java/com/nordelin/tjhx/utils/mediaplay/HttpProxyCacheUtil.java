package com.nordelin.tjhx.utils.mediaplay;

import com.nordelin.tjhx.utils.CacheUtils;
import com.nordelin.tjhx.utils.FileUtil;
import com.nordelin.tjhx.utils.MD5Builder;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Local copies of online music, so a track is fetched from the network once.
 */
public class HttpProxyCacheUtil {

    private static final Set<String> sDownloading = new HashSet<>();

    private static File cacheFile(String url) {
        return new File(CacheUtils.getMusicCacheDirPath(), MD5Builder.getMD5Str(url));
    }

    /**
     * The cached file's path when url is already cached; otherwise url itself, and a background
     * download puts it into the cache for the next time.
     */
    static String getPlayUrl(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        File file = cacheFile(url);
        if (file.isFile()) {
            return file.getAbsolutePath();
        }
        synchronized (sDownloading) {
            if (!sDownloading.add(url)) {
                return url;
            }
        }
        new Thread(() -> {
            try {
                FileUtil.syncDownloadFile(url, file.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                synchronized (sDownloading) {
                    sDownloading.remove(url);
                }
            }
        }, "music-cache").start();
        return url;
    }

    /**
     * Deletes every cached track.
     */
    public static void clearCache() {
        try {
            FileUtil.deleteDirectory(new File(CacheUtils.getMusicCacheDirPath()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
