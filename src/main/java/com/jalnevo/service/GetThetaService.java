/*
 * Downloads one image, and optionally a raw companion file, from a network address into the
 * project's folder, then tags the image and records it in the local image database. A START
 * GetThetaEvent copies its settings into fields, points the shared ThetaNet client at the given
 * address and credentials, and calls getTheta. Each download finishes in an OkGo callback, and the
 * last step, saveImgDatas, writes EXIF tags and the ImageRow on an IO thread before posting the
 * result and stopping the service. The static isGetting flag lets one run proceed at a time; it is
 * cleared on the failure paths and after the database save.
 */
package com.jalnevo.service;

import android.media.ExifInterface;
import android.util.Log;

import com.nordelin.tjhx.base.BaseService;
import com.nordelin.tjhx.event.GetThetaEvent;
import com.nordelin.tjhx.event.LoadThetaEvent;
import com.nordelin.tjhx.greendao.FactoryProjectDb;
import com.nordelin.tjhx.greendao.ImageDb;
import com.nordelin.tjhx.greendao.bean.FactoryProject;
import com.nordelin.tjhx.greendao.bean.ImageRow;
import com.nordelin.tjhx.utils.GetFileImg;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.jalnevo.model.Photo;
import com.jalnevo.retrofit.ThetaNet;
import com.jalnevo.task.LoadPhotoTask;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetThetaService extends BaseService implements LoadPhotoTask.LoadPhotoListener {

    /**
     * Static, so every instance of the service shares it; while it is true, onReceive drops START
     * events instead of queueing them.
     */
    private static boolean isGetting = false;

    public String fileId;
    public String dngFileId;
    public String projectName;
    private long projectUid;
    private String height;
    private String idStr;
    /**
     * Set in getTheta and getThetaRaw and read later by the callbacks and saveImgDatas;
     * dngFilePath stays null when the event carries no raw file id.
     */
    private String filePath;
    private String dngFilePath;
    public String thetaVersion;
    private String thetaIp;
    private String thetaUserName;
    private String thetaPassword;
    private String thetaHeader;

    private ImageDb mImageDb;
    private ImageRow imageRow;
    private LoadPhotoTask mLoadPhotoTask;
    private OkHttpClient mOkHttpClient;

    private long progress_;

    /**
     * Passed unchanged as the first argument of every LoadThetaEvent this service posts.
     */
    public String standUuid;

    @Override
    public void init() {
        mImageDb = new ImageDb();
        isGetting = false;
    }

    /**
     * Delivered on the main thread; only START events act, and mImageRow must be non-null because
     * its file ids are read at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(GetThetaEvent getThetaEvent) {
        if (getThetaEvent.type == GetThetaEvent.START) {
            if (isGetting) {
                return;
            } else {
                //赋值
                imageRow = getThetaEvent.mImageRow;
                fileId = getThetaEvent.mImageRow.getFileId();
                dngFileId = getThetaEvent.mImageRow.getDngFileId();
                projectName = getThetaEvent.projectName;
                projectUid = getThetaEvent.projectUid;
                height = getThetaEvent.height;
                thetaVersion = getThetaEvent.thetaVersion;
                thetaHeader = getThetaEvent.thetaHeader;
                thetaIp = getThetaEvent.thetaIp;
                thetaUserName = getThetaEvent.thetaUserName;
                thetaPassword = getThetaEvent.thetaPassword;
                // Set before any network call, so a second START that arrives while this run is in
                // flight is ignored.
                isGetting = true;
                ThetaNet thetaNet = ThetaNet.getInstance();
                // setThetaData runs before provideClient, and the returned client is kept for both
                // downloads of this run.
                thetaNet.setThetaData(thetaIp, thetaUserName, thetaPassword);
                mOkHttpClient = thetaNet.provideClient();
                getTheta();
            }
        }
    }

    private void getTheta() {

        // Reserves the next name from the project counter. The counter is saved before the
        // download starts, so a failed run still uses up its number.
        idStr = getProjectSingleOriginalName(projectUid);
        Log.e(TAG, "idStr:" + idStr);

        // Example: with a counter at 41, idStr is "42.JPG" and filePath is the thetas directory
        // string with "42.JPG" appended.
        filePath = GetFileImg.getProjectDir(projectUid, "thetas", true) + idStr;

        imageRow.setFileName(idStr);
        EventBus.getDefault().post(new LoadThetaEvent(standUuid, LoadThetaEvent.START_DOWN, imageRow));

        OkGo.<byte[]>get(fileId)
                .client(mOkHttpClient)
                .execute(new AbsCallback<byte[]>() {
                             // Runs before onSuccess and reads the whole body into memory.
                             // contentLength may log -1 when no length is sent, and the response
                             // is closed once its bytes are taken.
                             @Override
                             public byte[] convertResponse(Response response) throws Throwable {
                                 Log.e(TAG, "convertResponse1:" + response.body().contentLength());
                                 byte[] responseByte = response.body().bytes().clone();
                                 response.close();
                                 Log.e(TAG, "convertResponse2:" + responseByte.length);
                                 return responseByte;
                             }

                             @Override
                             public void onSuccess(com.lzy.okgo.model.Response<byte[]> response) {
                                 if (response.body() != null) {
                                     // 保存图片
                                     Log.e(TAG, filePath);
                                     GetFileImg.creatFile(projectUid, "thetas");
                                     BufferedOutputStream bufferedOutputStream = null;
                                     try {
                                         File file = new File(filePath);
                                         FileOutputStream fileOutputStream = new FileOutputStream(file);
                                         bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                                         bufferedOutputStream.write(response.body());
                                     } catch (Exception e) {
                                         e.printStackTrace();
                                         isGetting = false;
                                         return;
                                     } finally {
                                         try {
                                             if (bufferedOutputStream != null)
                                                 bufferedOutputStream.close();
                                         } catch (IOException e) {
                                             e.printStackTrace();
                                         }
                                     }
                                     // 保存成功 获取raw
                                     if (dngFileId == null) {
                                         dngFilePath = null;
                                         Photo photo = new Photo(null, null, null, null, filePath);
                                         loadFinish(photo);
                                     } else {
                                         getThetaRaw();
                                     }
                                 } else {
                                     Log.e(TAG, "failed to download image");
                                     isGetting = false;
                                 }
                             }

                             @Override
                             public void onError(com.lzy.okgo.model.Response<byte[]> response) {
                                 super.onError(response);
                                 Log.e(TAG, response.getException().getMessage());
                                 // On a network or conversion failure the busy flag is freed, so a
                                 // later START can proceed.
                                 isGetting = false;
                             }
                         }
                );
    }

    private void getThetaRaw() {

        Log.e(TAG, "filePath:" + filePath);
        // Replaces everything after the last dot; for example, a path ending "42.JPG" becomes one
        // ending "42.DNG". Here filePath ends in idStr, which ends in ".JPG", so a dot is found.
        dngFilePath = filePath.substring(0, filePath.lastIndexOf(".")) + ".DNG";

        OkGo.<byte[]>get(dngFileId)
                .client(mOkHttpClient)
                .execute(new AbsCallback<byte[]>() {
                             @Override
                             public byte[] convertResponse(Response response) throws Throwable {
                                 Log.e(TAG, "convertResponse1:" + response.body().contentLength());
                                 byte[] responseByte = response.body().bytes().clone();
                                 response.close();
                                 Log.e(TAG, "convertResponse2:" + responseByte.length);
                                 return responseByte;
                             }

                             @Override
                             public void onSuccess(com.lzy.okgo.model.Response<byte[]> response) {
                                 if (response.body() != null) {
                                     Log.e(TAG, dngFilePath);
                                     GetFileImg.creatFile(projectUid, "thetas");
                                     BufferedOutputStream bufferedOutputStream = null;
                                     try {
                                         File file = new File(dngFilePath);
                                         FileOutputStream fileOutputStream = new FileOutputStream(file);
                                         bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                                         bufferedOutputStream.write(response.body());
                                     } catch (Exception e) {
                                         // Unlike the JPG step, a write error here is only logged,
                                         // and the run still continues to loadFinish.
                                         e.printStackTrace();
                                     } finally {
                                         try {
                                             if (bufferedOutputStream != null)
                                                 bufferedOutputStream.close();
                                         } catch (IOException e) {
                                             e.printStackTrace();
                                         }
                                     }
                                     // The Photo carries the JPG path; dngFilePath reaches the row
                                     // through the field.
                                     Photo photo = new Photo(null, null, null, null, filePath);
                                     loadFinish(photo);
                                 } else {
                                     Log.e(TAG, "failed to download image");
                                     isGetting = false;
                                 }
                             }

                             @Override
                             public void onError(com.lzy.okgo.model.Response<byte[]> response) {
                                 super.onError(response);
                                 Log.e(TAG, response.getException().getMessage());
                                 isGetting = false;
                             }
                         }
                );
    }

    /**
     * The project is used without a null check, so a project with this uid must exist.
     */
    private String getProjectSingleOriginalName(long id) {
        FactoryProjectDb projectDb = new FactoryProjectDb();
        FactoryProject project = projectDb.findProjectByUid(id);
        long num = project.getImageCounter() + 1;
        String str = String.valueOf(num) + ".JPG";
        project.setImageCounter(num);
        projectDb = new FactoryProjectDb();
        projectDb.saveProject(project);
        return str;
    }

    @Override
    public void loadFinish(Photo photo) {
        // Called directly by this class with a Photo built from filePath, so the path is unchanged
        // before the save step starts.
        filePath = photo.getPhotoPath();
        saveImgDatas();
    }

    private void saveImgDatas() {
        // The body runs on an IO thread, and the result is handled on the main thread.
        addSubscribe(Observable
                .create((Subscriber<? super Integer> subscriber) -> {
                    //添加版权信息
                    try {
                        ExifInterface exifInterface = new ExifInterface(filePath);
                        exifInterface.setAttribute(ExifInterface.TAG_ARTIST, "Nordelin");
                        exifInterface.setAttribute(ExifInterface.TAG_COPYRIGHT, "NordelinVR");
                        exifInterface.saveAttributes();
                    } catch (Exception e) {
                        isGetting = false;
                        subscriber.onError(e);
                        return;
                    }

                    imageRow.setHeight(height);
                    imageRow.setProjectName(projectName);
                    imageRow.setProjectUid(projectUid);
                    imageRow.setFilePath(filePath);
                    imageRow.setDngFilePath(dngFilePath);
                    imageRow.setFileName(idStr);
                    imageRow.setLoading(false);

                    mImageDb.saveImage(imageRow);

                    // Cleared only after the database save, so a new START cannot begin while this
                    // row is being written.
                    isGetting = false;

                    subscriber.onNext(1);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    EventBus.getDefault().post(new LoadThetaEvent(standUuid, LoadThetaEvent.GET_THETA, imageRow));
                    stopSelf();
                }, throwable -> Log.e(TAG, "failed to save image", throwable)));
    }

    @Override
    public void uploadProgress(int curr) {
        //更新进度条
        if (curr > progress_) {
            progress_ = curr;
            imageRow.setGetProgress(curr);
            EventBus.getDefault().post(new LoadThetaEvent(standUuid, LoadThetaEvent.PROGRESS, imageRow));
        }
    }


    @Override
    public void onDestroy() {
        // Clearing the static flag here keeps a destroyed service from blocking later START
        // events.
        isGetting = false;
        super.onDestroy();
    }

    public static boolean getIsGetting() {
        return isGetting;
    }
}
