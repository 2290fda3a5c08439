/*
 * Downloads one URL at a time into the app's private cache folder and records the result as a
 * LocalFile in LocalFileDb. An earlier download is reused when its file still exists. download
 * checks the in-flight guard and can show a ProgressDialog. It then runs the lookup and download
 * on an IO thread and delivers progress integers and the final LocalFile on the main thread.
 * mSubscription is both the running task and the busy flag: it is cleared on success, on error and
 * by onDestroy, which also dismisses the dialog.
 */
package com.nordelin.tjhx.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordelin.tjhx.dialog.ProgressDialog;
import com.nordelin.tjhx.greendao.LocalFileDb;
import com.nordelin.tjhx.greendao.bean.LocalFile;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FileDownloader {
    private final Context mContext;

    public FileDownloader(@NonNull Context context) {
        mContext = context;
    }

    /**
     * Convenience overload that always allows a cached copy to be returned.
     */
    public void download(@NonNull String url, boolean showProgress, String progressMsg, @Nullable DownloadListener listener) {
        download(url, showProgress, progressMsg, true, listener);
    }

    /**
     * Non-null while a download is running; any download call made during that time is refused.
     */
    private Subscription mSubscription;
    /**
     * Created on first use, reused by later downloads, then dropped by onDestroy.
     */
    private ProgressDialog mProgressDialog;

    /**
     * @param url          下载链接
     * @param showProgress 是否显示加载界面 一定要是ui线程调用
     * @param progressMsg  加载界面显示的文字
     * @param useCache     是否使用缓存
     * @param listener     下载回调，可为空
     */
    public void download(@NonNull String url, boolean showProgress, String progressMsg, boolean useCache, @Nullable DownloadListener listener) {
        // A refused call reports only onFailed; onStart is not called and the running task is not
        // touched.
        if (mSubscription != null) {//正在下载中
            if (listener != null) {
                listener.onFailed("存在进行中的任务");
            }
            return;
        }
        // The dialog needs an Activity context, so with any other Context showProgress is ignored
        // and only the listener reports progress.
        if (showProgress && mContext instanceof Activity) {
            if (mProgressDialog == null) {
                mProgressDialog = new com.nordelin.tjhx.dialog.ProgressDialog(mContext);
            }
            mProgressDialog.setMessage(progressMsg);
            mProgressDialog.setProgress(0);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.show();
        }
        if (listener != null) {
            listener.onStart();
        }
        // The stream carries Object: Integer progress values while downloading, then one LocalFile
        // at the end. Up to 200 values are buffered while the main thread catches up.
        mSubscription = Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            LocalFileDb db = new LocalFileDb();
            List<LocalFile> list = db.findLocalFilesRemoteUrl(url);
            LocalFile file = null;
            // Only the first record for the URL is used. With useCache and an existing file it is
            // emitted at once with no progress. Otherwise the same record is reused below and its
            // path and download time are overwritten.
            if (list.size() > 0) {
                file = list.get(0);
                if (useCache) {
                    if (new File(file.getPath()).exists()) {
                        subscriber.onNext(file);
                        subscriber.onCompleted();
                        return;
                    }
                }
            }

            // A URL with no slash has no file name to take, so it fails before any download
            // starts.
            if (!url.contains("/")) {
                subscriber.onError(new Exception("无效的链接"));
                return;
            }
            // The name is everything after the last slash, e.g. a URL ending in "/docs/a.pdf"
            // gives "a.pdf"; a query string would stay in the name.
            String fName = url.substring(url.lastIndexOf("/") + 1);
            //设定下载路径
            String path = SDCardHelper.getSDCardPrivateCacheDir(mContext) + "download/" + fName;
            Log.e("test", "target path ：" + path);
            try {
                File defFile = FileUtil.syncDownloadFile(url, path, new FileUtil.DownloadListener() {
                    private int oldProgress = 0;

                    @Override
                    public void onDownloadProgress(int progress) {
                        // Only rising values are passed on, so reports of 10, 10, 12 reach the UI
                        // as 10 and 12.
                        if (progress > oldProgress) {
                            oldProgress = progress;
                            subscriber.onNext(progress);
                        }
                    }
                });
                // The database is written only when the downloaded file exists on disk; otherwise
                // the stream fails with "下载失败".
                if (defFile.exists()) {
                    if (file == null) {
                        file = new LocalFile();
                        file.setFilename(fName);
                        file.setRemoteUrl(url);
                    }
                    file.setPath(defFile.getAbsolutePath());
                    file.setDownloadTime(System.currentTimeMillis());
                    db.saveLocalFile(file);
                    subscriber.onNext(file);
                    subscriber.onCompleted();
                } else
                    subscriber.onError(new Exception("下载失败"));
            } catch (Exception e) {
                e.printStackTrace();
                subscriber.onError(e);
            }
        }).onBackpressureBuffer(200L).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress -> {
                    // A LocalFile marks the end, so the guard is cleared before the listener runs,
                    // letting onSuccess start another download.
                    if (progress instanceof LocalFile) {
                        mSubscription = null;
                        LocalFile file = (LocalFile) progress;
                        if (mProgressDialog != null) {
                            if (mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        }
                        if (listener != null) {
                            listener.onSuccess(file);
                        }
                    } else if (progress instanceof Integer) {
                        int p = (int) progress;
                        if (mProgressDialog!=null)
                            mProgressDialog.setProgress(p);
                        if (listener != null) {
                            listener.onProgress(p);
                        }
                    }
                }, e -> {
                    // Errors also clear the guard and close the dialog, then pass the exception
                    // message, which may be null, to onFailed.
                    mSubscription = null;
                    if (mProgressDialog != null) {
                        if (mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onFailed(e.getMessage());
                    }
                });
    }

    /**
     * Unsubscribing stops any further progress, success or failure callbacks; the dialog is
     * dismissed and released, so a later download builds a new one.
     */
    public void onDestroy() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
        mProgressDialog = null;
    }

    /**
     * Callbacks come in the order onStart, any number of onProgress, then one of onSuccess or
     * onFailed, unless onDestroy cuts the task off. onStart runs on the calling thread and the
     * others run on the main thread.
     */
    public interface DownloadListener {
        void onSuccess(LocalFile file);

        void onProgress(int progress);

        void onFailed(String msg);

        void onStart();
    }
}
