/*
 * Starts an APK download through the system DownloadManager into AppInnerDownLoder.SD_FOLDER, with
 * the file named after appName. It then registers a receiver on the application context that waits
 * for the completion broadcast of this download id and opens the package installer on the
 * downloaded file. download returns right after enqueueing; the install starts later in onReceive.
 */
package com.nordelin.tjhx.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

/**
 * Downloads a new app version with the system DownloadManager and opens the installer when the
 * download has finished.
 */
public class DownLoadApk {

    public static void download(Context context, String url, String description, String appName) {
        // The receiver is registered on the application context, so it does not depend on the
        // calling screen's lifetime.
        Context app = context.getApplicationContext();
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        if (dm == null) {
            ToastUtils.showShort("下载服务不可用");
            return;
        }
        // Example: appName "shop" gives SD_FOLDER + "shop.apk"; any older file at that path is
        // deleted before enqueueing.
        File apk = new File(AppInnerDownLoder.SD_FOLDER + appName + ".apk");
        File dir = apk.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        if (apk.exists()) {
            apk.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(appName);
        request.setDescription(description);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationUri(Uri.fromFile(apk));
        final long id = dm.enqueue(request);
        ToastUtils.showShort("正在后台下载");

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Every finished download sends this broadcast, so other ids are ignored and the
                // receiver stays registered until its own id arrives.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                    return;
                }
                // Unregistering first makes the receiver act once, whether the install starts or
                // the download failed.
                c.unregisterReceiver(this);
                // A null uri means DownloadManager has no successfully downloaded file for this
                // id.
                Uri uri = dm.getUriForDownloadedFile(id);
                if (uri == null) {
                    ToastUtils.showShort("下载失败");
                    return;
                }
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(uri, "application/vnd.android.package-archive");
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                c.startActivity(install);
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // sent by the download provider, another app
            app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            app.registerReceiver(receiver, filter);
        }
    }
}
