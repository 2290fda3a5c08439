/*
 * Uploads pending factory-project files to OSS one at a time from a background HandlerThread. Each
 * message on the worker handler runs one step: it uploads the first project's unsent GNSS key
 * file, or, once none remain, writes and uploads a JSON profile for the first project flagged as
 * needing one. A successful upload marks the project in the database and posts another message, so
 * the chain continues until both queries come back empty. The isUploading flag is shared by the
 * worker thread, the upload callbacks and the main-thread event handler, and init must run before
 * any AutoUploadEvent arrives because it creates workingHandler.
 */
package com.nordelin.tjhx.service;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseService;
import com.nordelin.tjhx.event.AutoUploadEvent;
import com.nordelin.tjhx.greendao.FactoryProjectDb;
import com.nordelin.tjhx.greendao.ImageDb;
import com.nordelin.tjhx.greendao.bean.FactoryProject;
import com.nordelin.tjhx.greendao.bean.ImageRow;
import com.nordelin.tjhx.mvp.model.entity.ProjectType;
import com.nordelin.tjhx.oss.OSSUploadCallback;
import com.nordelin.tjhx.oss.OssService;
import com.nordelin.tjhx.utils.NetworkUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AutoUploadService extends BaseService {
    private final String TAG = getClass().getName();
    /**
     * Holds the most recent upload task so a STOP event can cancel it; each new upload overwrites
     * it.
     */
    private OSSAsyncTask ossAsyncTask;
    private FactoryProjectDb projectDb;
    private ImageDb imageDb;
    private HandlerThread handlerThread;
    private Handler workingHandler;
    /**
     * Volatile because it is read and written from the worker thread, the main-thread event
     * handler and the upload callbacks.
     */
    private volatile boolean isUploading = false;

    @Override
    public void init() {
        handlerThread = new HandlerThread("工厂自动上传");
        handlerThread.start();
        // Messages carry no data and act only as triggers; the looper runs one step at a time, off
        // the main thread.
        workingHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // While an upload is in flight the trigger is dropped, because that upload's
                // success callback posts the next message itself.
                if (isUploading) {
                    return;
                }
                // Without network the trigger is dropped and no retry is scheduled, so the chain
                // resumes only on the next START event.
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                uploadGnsskey();
            }
        };

        projectDb = new FactoryProjectDb();
        imageDb = new ImageDb();
    }

    private void uploadGnsskey() {
        // A uid of 0 ends the chain here without uploading anything.
        if (NordelinLoginManager.getInstance().getPersonalInfo().getUid() == 0) {
            return;
        }
        List<FactoryProject> imeiUploadList = projectDb.findGnsskeyNoUploadProjects();
        Log.e(TAG, "imei files: " + imeiUploadList.size());
        //先上传imei文件
        if (imeiUploadList.size() == 0) {
            //表示这些文件已经都上传完成了
            Log.e(TAG, "本地的imei文件已上传完成, 开始上传project info文件");
            updateProjectProfile();
            return;
        }
        // Set before the async call so that triggers arriving during the upload are ignored.
        isUploading = true;
        FactoryProject uploadProject = imeiUploadList.get(0);
        String fileName;
        // Master projects upload gnsskey.txt and every other type uploads aerialGPS.bin, both from
        // the same stored path.
        if (uploadProject.getProjectType() == ProjectType.PROJECT_TYPE_MASTER.ordinal()) {
            fileName = "gnsskey.txt";
        } else {
            fileName = "aerialGPS.bin";
        }
        Log.e(TAG, String.format(Locale.CHINA, "开始上传%s文件", fileName));
        // The key is plain concatenation, so a prefix "p/1/" gives "p/1/gnsskey.txt"; the stored
        // prefix must already end with a separator.
        String key = uploadProject.getPanoramaOriginOssUrl() + fileName;
        ossAsyncTask = OssService.getInstance().asyncPutImageByFile(key, uploadProject.getGnsskeyPath(), new OSSUploadCallback() {
            @Override
            public void onSuccess() {
                // Persisting the flag before the next trigger removes this project from the
                // pending query; otherwise the same file would be uploaded again.
                uploadProject.setIsGnsskeyUploadedToOss(true);
                projectDb.saveProject(uploadProject);
                isUploading = false;
                Message message = Message.obtain();
                workingHandler.sendMessageDelayed(message, 100);
            }

            @Override
            public void onFailure(String msg) {
                Log.e(TAG, "onFailure: " + msg);
                isUploading = false;
            }

            @Override
            public void onProgress(long currentSize, long totalSize, int progress) {

            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * Runs only after every GNSS key file is uploaded, and handles one project per call.
     */
    private void updateProjectProfile() {
        //再上传project info文件
        List<FactoryProject> profileUploadList = projectDb.findProfileNeedUpdateProjects();
        Log.e(TAG, "profile files: " + profileUploadList.size());
        // Returns with isUploading still false, which ends the chain.
        if (profileUploadList.size() == 0) {
            Log.e(TAG, "本地的profile文件已上传完成");
            return;
        }
        Log.e(TAG, "开始生成profile文件");

        isUploading = true;
        FactoryProject uploadProject = profileUploadList.get(0);
        //更新project信息至profile文件中
        JSONObject rootObject = new JSONObject();
        JSONArray imageArray = new JSONArray();
        JSONObject info;
        List<ImageRow> imageDbAllList = imageDb.getImagesByProjectUid(uploadProject.getUid());
        // A JSON error is only logged, and the file is still written with whatever fields were
        // added before it.
        try {
            rootObject.put("projectType", uploadProject.getProjectType());
            rootObject.put("isOperationCompleted", uploadProject.getIsOperationCompleted());
            //设置头图
            rootObject.put("headImage", uploadProject.getHeadImgName());

            if (imageDbAllList.size() > 0) {
                for (ImageRow item : imageDbAllList) {
                    // Images not yet on OSS are left out, so the profile lists only files the
                    // server already holds.
                    if (item.getIsOssUploaded()) {//只更新已经上传至oss服务器上的图片
                        info = new JSONObject();
                        info.put("name", item.getFileName());
                        info.put("height", item.getHeight());
                        info.put("note", item.getNote());
                        info.put("sceneName", item.getSceneName());
                        info.put("isCheckedInScene", item.getIsCheckedInScene());
                        imageArray.put(info);
                    }
                }
            }
            rootObject.put("imageList", imageArray);
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }
        //将profile内容更新到项目的profile文件中
        String projectRootDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/NordelinFactory/Projects/"
                + uploadProject.getUid() + "/";
        String profilePath = projectRootDir + "profile.txt";
        File file = new File(profilePath);
        File root = new File(projectRootDir);
        RandomAccessFile accessFile = null;
        if (!root.exists()) {
            root.mkdirs();
        }
        try {
            // Recreating the file matters because writing at offset 0 alone would leave the tail
            // of a longer old profile behind.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // "rwd" makes each content write reach storage synchronously.
            accessFile = new RandomAccessFile(file, "rwd");
            accessFile.seek(0);
            accessFile.write((rootObject.toString() + "\n").getBytes());

        } catch (Exception e) {
            e.printStackTrace();
            // If the profile cannot be written, the flag is cleared and nothing is uploaded, which
            // ends the chain.
            isUploading = false;
            return;
        } finally {
            //关闭掉
            if (accessFile != null) {
                try {
                    accessFile.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Log.e(TAG, "开始上传profile文件");
        String key = uploadProject.getPanoramaOriginOssUrl() + "profile.txt";
        ossAsyncTask = OssService.getInstance().asyncPutImageByFile(key, profilePath, new OSSUploadCallback() {
            @Override
            public void onSuccess() {
                // Clearing and saving the flag removes the project from
                // findProfileNeedUpdateProjects before the next step runs.
                uploadProject.setIsProfileNeedUpdate(false);
                projectDb.saveProject(uploadProject);
                isUploading = false;
                Message message = Message.obtain();
                workingHandler.sendMessageDelayed(message, 100);
            }

            @Override
            public void onFailure(String msg) {
                Log.e(TAG, "onFailure: " + msg);
                isUploading = false;
            }

            @Override
            public void onProgress(long currentSize, long totalSize, int progress) {
            }

            @Override
            public void onStart() {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(AutoUploadEvent event) {
        // Runs on the main thread, while the upload steps run on the worker thread.
        switch (event.type) {
            case AutoUploadEvent.START:
                Log.e(TAG, "收到消息：开始上传 isUploading:" + isUploading);
                if (isUploading) {
                    return;
                }
                // Clearing queued triggers first leaves exactly one pending message, so repeated
                // START events do not stack steps.
                workingHandler.removeCallbacksAndMessages(null);
                Message message = Message.obtain();
                workingHandler.sendMessage(message);
                break;
            case AutoUploadEvent.STOP:
                Log.e(TAG, "收到消息：停止上传");
                // Dropping queued triggers stops the chain from advancing, and cancel stops the
                // upload in flight.
                workingHandler.removeCallbacksAndMessages(null);
                if (ossAsyncTask != null) {
                    ossAsyncTask.cancel();
                }
                break;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if it is killed, but starting alone
        // queues no upload.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing messages first means delayed triggers never run, and quitSafely then stops the
        // looper once its current work finishes.
        workingHandler.removeCallbacksAndMessages(null);
        handlerThread.quitSafely();
    }
}
