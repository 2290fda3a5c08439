/*
 * A process-wide singleton that offers an app update and installs the downloaded package.
 * showUpdateDialog stores the activity and shows version and notes; its confirm button starts a
 * download through FileDownloader in updateVersion2. On success, the file is kept in mApkFile and
 * installApk runs. On Android 8.0+ without install permission, installApk opens the
 * unknown-sources settings screen once, and the host must forward onActivityResult so the install
 * is retried. updateVersion is a separate RxJava download path with its own progress dialog; it
 * reuses files already in the CacheUtils download directory.
 */
package com.nordelin.tjhx.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.greendao.bean.LocalFile;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Locale;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description: 更新应用工具类
 */
public class AppUpdateUtils {

    /**
     * Holder class: the JVM creates INSTANCE lazily and thread-safely on the first getInstance
     * call.
     */
    private static class Companion {
        private static final AppUpdateUtils INSTANCE = new AppUpdateUtils();
    }

    private AppUpdateUtils() {
    }

    public static AppUpdateUtils getInstance() {
        return Companion.INSTANCE;
    }

    // 获取未知安装程序的fragment request code
    private static final int GET_UNKNOWN_APP_SOURCES = 51;
    // 标志位,确保只申请一次
    private boolean hasRequestUnknownAppSources;

    /**
     * The running download of updateVersion; dismissing its progress dialog unsubscribes it and
     * clears this field.
     */
    private Subscription mSubscription;
    /**
     * Replaced on every showUpdateDialog call, so that method must run before either download
     * path. Weak so the singleton does not keep a destroyed activity alive; updateVersion2 and
     * installApk skip their work once it is cleared.
     */
    private WeakReference<FragmentActivity> mActivityWR;

    /**
     * The last downloaded package, kept so installApk can run again after the permission screen
     * returns.
     */
    private File mApkFile;

    public void showUpdateDialog(FragmentActivity activity, String version, String url) {
        showUpdateDialog(activity, version, null, url);
    }

    /**
     * content may be null (the three-argument overload passes null), which leaves tv_content
     * empty.
     */
    public void showUpdateDialog(FragmentActivity activity, String version, String content, String url) {
        mActivityWR = new WeakReference<>(activity);
        Dialog dialog = new Dialog(activity, R.style.BaseDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_update_app);

        TextView tvVersion = dialog.findViewById(R.id.tv_version);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        tvVersion.setText(String.format(Locale.CHINA, "版本号：%s", version));
        tvContent.setText(content);
        tvConfirm.setOnClickListener(view -> {
            // The prompt closes first; the download and its own UI are handled by updateVersion2.
            dialog.dismiss();
            updateVersion2(url);
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width wraps the layout so the centred dialog is sized by its content rather than the
            // window.
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        dialog.show();
    }

    /**
     * Emits Integer progress values and a String file path on one stream; the subscriber tells
     * them apart by type.
     */
    void updateVersion(String url) {

        Dialog dialog = new Dialog(mActivityWR.get(), R.style.MyDialogTheme);
        //设置布局
        dialog.setContentView(R.layout.dialog_update_apk);

        ProgressBar bar = dialog.findViewById(R.id.pb_download);
        TextView view = dialog.findViewById(R.id.tv_cancel);
        // Both the cancel button and activity destruction end in dismiss, so this single listener
        // stops the download in every case.
        dialog.setOnDismissListener(dialog1 -> {
            if (mSubscription != null && !mSubscription.isUnsubscribed()) {
                mSubscription.unsubscribe();
                mSubscription = null;
            }
        });
        FragmentActivity activity = mActivityWR.get();
        if (activity != null) {
            Lifecycle lifecycle = activity.getLifecycle();
            // Dismisses the progress dialog when the activity is destroyed, then removes itself so
            // it fires once.
            lifecycle.addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    lifecycle.removeObserver(this);
                    if (dialog.isShowing()) dialog.dismiss();
                }
            });
        }
        view.setOnClickListener(view1 -> dialog.dismiss());
        dialog.show();
        // Work runs on the io scheduler and results arrive on the main thread, with up to 1000
        // events buffered between them.
        mSubscription = Observable
                .create((Observable.OnSubscribe<Object>) subscriber -> {
                    // A URL without a slash has no file name to save under, so it fails before any
                    // network work.
                    if (!url.contains("/")) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onError(new Exception("无效的链接"));
                        }
                        return;
                    }
                    String fileName = url.substring(url.lastIndexOf("/") + 1);
                    String filePath = CacheUtils.getDownloadDirPath() + File.separator + fileName;
                    // A file already at that path is reported as finished without downloading
                    // again.
                    if (new File(filePath).exists()) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(filePath);
                            subscriber.onCompleted();
                        }
                        return;
                    }
                    try {
                        File file = FileUtil.syncDownloadFile(url, filePath, new FileUtil.DownloadListener() {
                            // Only strictly rising values are emitted: reports of 3, 3, 5 send 3
                            // and 5.
                            int oldProgress = 0;

                            @Override
                            public void onDownloadProgress(int progress) {
                                if (progress > oldProgress) {
                                    oldProgress = progress;
                                    subscriber.onNext(progress);
                                }
                            }
                        });
                        if (file.exists()) {
                            subscriber.onNext(file.getAbsolutePath());
                            subscriber.onCompleted();
                        } else {
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onError(new Exception("下载失败"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onError(e);
                        }
                    }
                })
                .onBackpressureBuffer(1000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Integer values move the progress bar; a String path means the download
                    // finished.
                    if (o instanceof Integer) {
                        bar.setProgress((Integer) o);
                    } else if (o instanceof String) {
                        dialog.dismiss();
                        mApkFile = new File((String) o);
                        installApk();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // Shows the error's message as a toast; the progress dialog stays open until
                    // cancelled.
                    ToastUtils.showShort(throwable.getMessage());
                });
    }

    private void updateVersion2(String url) {
        // Reset so every new download may open the permission screen once more.
        hasRequestUnknownAppSources = false;
        FragmentActivity activity = mActivityWR.get();
        if (activity == null) return;
        FileDownloader downloader = new FileDownloader(activity);
        Lifecycle lifecycle = activity.getLifecycle();
        // Forwards activity destruction to the downloader and removes itself afterwards.
        lifecycle.addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                lifecycle.removeObserver(this);
                downloader.onDestroy();
            }
        });
        downloader.download(url, true, "正在下载安装包，请稍后...", true, new FileDownloader.DownloadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(LocalFile file) {
                // Stores the path so a retry from onActivityResult installs the same file.
                mApkFile = new File(file.getPath());
                installApk();
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    /**
     * 安装apk
     */
    // --------------android8.0安装位置来源设置------------------------
    private void installApk() {
        // From Android 8.0 the app needs the install-unknown-apps permission before the installer
        // can be opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!SealsApplication.getInstance().getPackageManager().canRequestPackageInstalls()) {
                // Prevents reopening settings. Trace: the first call opens settings and sets the
                // flag, then onActivityResult calls back here; if permission was granted it
                // installs, otherwise it stops without asking again.
                if (!hasRequestUnknownAppSources) {
                    FragmentActivity activity = mActivityWR.get();
                    if (activity != null) {
                        Uri packageURI = Uri.parse(
                                "package:" + SealsApplication.getInstance().getApplicationContext().getPackageName());
                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                        activity.startActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);
                        hasRequestUnknownAppSources = true;
                    }
                }
            } else {
                installApkSecond();
            }
        } else {
            installApkSecond();
        }
    }

    private void installApkSecond() {
        // File.length is 0 for a missing file as well as an empty one, so both cases return
        // without opening the installer.
        if (mApkFile == null || mApkFile.length() == 0) return;
        Context context = SealsApplication.getInstance().getApplicationContext();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android 7.0+ needs a content URI; the authority must match a FileProvider declared
            // for the app, or getUriForFile throws.
            Uri apkUri = FileProvider.getUriForFile(context, "com.nordelin.tjhx", mApkFile);
            // Lets the installer read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(mApkFile), "application/vnd.android.package-archive");
        }
        // Required because the activity is started from the application context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The host activity must call this from its own onActivityResult; only request code 51 is
     * handled, regardless of resultCode.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == GET_UNKNOWN_APP_SOURCES) {
            installApk();
        }
    }


}
