package com.nordelin.tjhx.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A file cache of serializable objects, one file per key under the app's cache dir.
 */
public class ACache {

    private static ACache sInstance;

    private final File mDir;

    private ACache(File dir) {
        mDir = dir;
    }

    public static synchronized ACache get(Context context) {
        if (sInstance == null) {
            File dir = new File(context.getApplicationContext().getCacheDir(), "ACache");
            dir.mkdirs();
            sInstance = new ACache(dir);
        }
        return sInstance;
    }

    private File file(String key) {
        return new File(mDir, String.valueOf(key.hashCode()));
    }

    /**
     * Replaces the object under key; a failed write leaves no entry.
     */
    public synchronized void put(String key, Serializable value) {
        File f = file(key);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
            f.delete();
        }
    }

    /**
     * The object under key, or null when there is none or it cannot be read back.
     */
    public synchronized Object getAsObject(String key) {
        File f = file(key);
        if (!f.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            f.delete();
            return null;
        }
    }
}
