/*
 * Keeps one app-wide cached list of audio files from external MediaStore and pushes it to the
 * registered DataCallback listeners. load and preload add a callback, register the observer when
 * the first one arrives, and start a worker thread. That thread either reuses the cache or
 * rescans, sorts newest first and drops missing, .m4a and .amr files. Loads and clearCache
 * serialize on the LocalMusicModel class lock, which guards cacheMusicList. A MediaStore audio
 * change reaches onChange and forces a rescan, and callbacks always run on the worker thread.
 */
package com.nordelin.tjhx.mvp.model;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.mvp.model.entity.LocalMusicEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 本地音乐Model
 */
public class LocalMusicModel extends ContentObserver {
    /**
     * Application context, used for the content resolver and the permission check.
     */
    private final Context context;
    /**
     * A synchronized list, because callers add and remove callbacks while worker threads copy it.
     */
    private final List<DataCallback> callbacks;

    /**
     * Private, so Companion.INSTANCE is the only instance; super(null) gives the observer no
     * Handler, so onChange runs on the thread that delivers the change.
     */
    private LocalMusicModel() {
        super(null);
        cacheMusicList = null;
        callbacks = Collections.synchronizedList(new ArrayList<DataCallback>());
        context = SealsApplication.getInstance().getApplicationContext();
    }

    /**
     * The JVM creates INSTANCE once, on the first getInstance call, even if threads race.
     */
    private static class Companion {
        private static final LocalMusicModel INSTANCE = new LocalMusicModel();
    }

    public static LocalMusicModel getInstance() {
        return Companion.INSTANCE;
    }

    /**
     * 预加载本地音乐设备
     */
    public void preload(DataCallback callback){
        // A null or already-registered callback is not added again, but the permission check below
        // still runs.
        if (callback != null && !callbacks.contains(callback)){
            callbacks.add(callback);
            // The observer is registered only when the list goes from empty to one callback.
            if (callbacks.size() == 1){
                context.getContentResolver().registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, this);
            }
        }

        // Without WRITE_EXTERNAL_STORAGE nothing loads and no callback is called; when it is
        // granted, preload always rescans rather than reusing the cache.
        int permissionCheck = ContextCompat.checkSelfPermission(context,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            loadMusicForSDCard(true);
        }
    }

    /**
     * 去除歌曲变动的监听
     * @param callback
     */
    public void unregisterDataCallback(DataCallback callback){
        callbacks.remove(callback);
        // The observer is unregistered only once the last callback is gone.
        if (callbacks.size() == 0){
            context.getContentResolver().unregisterContentObserver(this);
        }
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        // Unregisters the observer even if callbacks remain; it is registered again only when a
        // callback is added to an empty list.
        context.getContentResolver().unregisterContentObserver(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Takes the same class lock as loadMusicForSDCard, so the cache is never cleared
                // in the middle of a load.
                synchronized (LocalMusicModel.class) {
                    if (cacheMusicList != null) {
                        cacheMusicList.clear();
                        cacheMusicList = null;
                    }
                }
            }
        }).start();
    }

    /**
     * Null until the first load and after clearCache; accessed only under the class lock.
     */
    private ArrayList<LocalMusicEntity> cacheMusicList = null;

    /**
     * 根据请求，返回相应的音乐列表
     *
     * @param isReload 如果有缓存，是否需重载发现本地的音乐有改变
     */
    public void load(boolean isReload, DataCallback callback) {
        if (callback != null && !callbacks.contains(callback)){
            callbacks.add(callback);
            if (callbacks.size() == 1){
                context.getContentResolver().registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, this);
            }
        }
        // Unlike preload, load does no permission check; with isReload false an existing cache is
        // reused.
        loadMusicForSDCard(isReload);

    }

    private void loadMusicForSDCard(boolean isReload) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (LocalMusicModel.class) {
                    ArrayList<LocalMusicEntity> dst = new ArrayList<LocalMusicEntity>();
                    if (cacheMusicList != null && !isReload) {
                        // dst is the cached list itself; each callback receives its own copy.
                        dst = cacheMusicList;
                    } else {
                        ArrayList<LocalMusicEntity> media = loadMusic();
                        // Sorts ascending by time and then reverses, giving newest first; the sort
                        // is stable, so entries with equal times keep query order until the
                        // reverse flips them.
                        Collections.sort(media , new Comparator<LocalMusicEntity>() {
                            @Override
                            public int compare(LocalMusicEntity o1, LocalMusicEntity o2) {
                                if ((o1).getTime() > (o2).getTime()){
                                    return 1;
                                }else if((o1).getTime() < (o2).getTime()){
                                    return -1;
                                } else{
                                    return 0;
                                }
                            }
                        });
                        // Keeps a row only if its path exists on disk and its display name has a
                        // supported type.
                        for (LocalMusicEntity s : media) {
                            boolean isExist = checkFileExists(s.getPath());
                            boolean isSupport = checkFileSupport(s.getName());
                            if (isExist && isSupport) {
                                dst.add(s);
                            }
                        }

                        //倒序
                        Collections.reverse(dst);
                        // Only a fresh scan replaces the cache.
                        cacheMusicList = dst;
                    }

                    // 回调通知所有监听者
                    if (callbacks.size() > 0){
                        // Iterates over a snapshot, so a callback that unregisters during
                        // onSuccess does not disturb the loop; each callback runs while the class
                        // lock is held.
                        for (DataCallback callback : new ArrayList<>(callbacks)) {
                            callback.onSuccess(new ArrayList<>(dst));
                        }
                    }
                }

            }
        }).start();

    }

    /**
     * Returns an empty list when the cursor is null.
     */
    private synchronized ArrayList<LocalMusicEntity> loadMusic() {

        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        String[] projection = new String[]{
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.MIME_TYPE,
                MediaStore.Audio.Media.SIZE
        };

        // Rows with zero size are excluded.
        String selection = MediaStore.Audio.Media.SIZE + ">0";

        String sortOrder = MediaStore.Audio.Media.DATE_ADDED + " DESC";
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, null, sortOrder);
        ArrayList<LocalMusicEntity> media = new ArrayList<>();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                long id =  cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                String file = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                String name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                long time = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED));
                // DATE_ADDED is in seconds; a value with fewer than 13 digits is scaled to
                // milliseconds, so a 10-digit value becomes 13 digits, while a 13-digit value is
                // kept as it is.
                if (String.valueOf(time).length() < 13){
                    time *= 1000;
                }
                String type = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE));
                Uri contentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                media.add(new LocalMusicEntity(file, time, name, type, contentUri));
            }
            cursor.close();
        }
        return media;
    }

    private boolean checkFileExists(String filePathName) {
        File f = new File(filePathName);
        return f.exists();
    }

    /**
     * Checks the display name case-insensitively: Song.M4A and clip.amr are rejected, and song.mp3
     * passes.
     */
    private boolean checkFileSupport(String filePathName) {
        return !filePathName.toLowerCase().endsWith(".m4a") && !filePathName.toLowerCase().endsWith(".amr");
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        loadMusicForSDCard(true);
    }

    /**
     * Receives a fresh copy of the list each time, on the worker thread.
     */
    public interface DataCallback{
        void onSuccess(ArrayList<LocalMusicEntity> dst);
    }
}
