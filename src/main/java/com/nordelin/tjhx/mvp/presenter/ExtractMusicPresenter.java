/*
 * Lists the audio files in the music extract directory and hands them to the view as
 * LocalMusicEntity items, each with a media store content URI. getExtractedMusics builds the list
 * inside an Observable on the io scheduler, filtering files with mFileFilter and resolving each
 * URI with getMusicContentUri, then delivers the list on the main thread. Both the success path
 * and the error path call ToolUtils.cancelDialog2 before reaching the view.
 */
package com.nordelin.tjhx.mvp.presenter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.ExtractMusicContract;
import com.nordelin.tjhx.mvp.model.ExtractMusicModel;
import com.nordelin.tjhx.mvp.model.entity.LocalMusicEntity;
import com.nordelin.tjhx.utils.CacheUtils;
import com.nordelin.tjhx.utils.ToolUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExtractMusicPresenter extends BasePrensenterImpl<ExtractMusicContract.View> implements ExtractMusicContract.Presenter {

    /**
     * The suffixes are written in lower case; mFileFilter also tries the upper-case form of each.
     */
    private static final String[] EXTRACT_MUSIC_SUFFIX = new String[] { ".mp3", ".aac", ".wav" };
    private ExtractMusicModel model = new ExtractMusicModel();

    public ExtractMusicPresenter(ExtractMusicContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getExtractedMusics() {
        mSubscription.add(Observable.create(subscriber -> {
            List<LocalMusicEntity> data = new ArrayList<>();
            File dir = new File(CacheUtils.getMusicExtractDirPath());
            if (dir.exists()) {
                // listFiles returns null on an I/O error, which is handled the same way as an
                // empty directory.
                File[] files = dir.listFiles(mFileFilter);
                if (files != null && files.length > 0) {
                    for (File file : files) {
                        // Each entity gets the absolute path, a fixed 0L, the file name, null and
                        // the content URI. getMusicContentUri may query or insert into the media
                        // store for every file, so this loop needs to stay on the io thread.
                        data.add(new LocalMusicEntity(file.getAbsolutePath(), 0L, file.getName(), null, getMusicContentUri(mContext, file.getAbsolutePath())));
                    }
                }
            }
            // A missing or empty directory still emits, so the view receives an empty list rather
            // than nothing.
            subscriber.onNext(data);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Object ret) -> {
                    ToolUtils.cancelDialog2();
                    // The emitted value arrives as Object and is cast back to the list built
                    // above.
                    mView.getExtractedMusicsRet((List<LocalMusicEntity>)ret);
                }, (Throwable error) -> {
                    ToolUtils.cancelDialog2();
                    error.printStackTrace();
                    mView.showMsg(error.getMessage());
                }));
    }

    private FileFilter mFileFilter = file -> {
        // Only regular files pass, so subdirectories are skipped. A name matches when it ends with
        // the suffix in all lower case or all upper case: song.mp3 and SONG.MP3 pass, but song.Mp3
        // does not.
        if(file.isFile()){
            for (String ext : EXTRACT_MUSIC_SUFFIX) {
                if (file.getName().endsWith(ext.toLowerCase()) || file.getName().endsWith(ext.toUpperCase()))
                    return true;
            }
        }
        return false;
    };

    // Looks the file up in the media store, registering it there if it is missing
    private Uri getMusicContentUri(Context context, String path) {
        // Looks up the row whose _data column equals the full path and asks only for its _ID.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Audio.Media._ID}, "_data=? ", new String[]{path}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            // For a row with id 42, this gives the external audio URI with /42 appended.
            return Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else {
            if (cursor != null) cursor.close();
            // When no row is found, a file that exists on disk is inserted with only its path, and
            // the URI returned by insert, which may be null, is passed back.
            if (new File(path).exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, path);
                return context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            }
            // A path with no row and no file on disk gives a null URI for that entity.
            return null;
        }
    }
}
