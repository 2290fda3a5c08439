package com.nordelin.tjhx.service;

import android.util.Log;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.nordelin.tjhx.base.BaseService;
import com.nordelin.tjhx.event.AutoUploadEvent;
import com.nordelin.tjhx.event.ImageUploadEvent;
import com.nordelin.tjhx.event.ImageUploadStatusEvent;
import com.nordelin.tjhx.greendao.FactoryProjectDb;
import com.nordelin.tjhx.greendao.ImageDb;
import com.nordelin.tjhx.greendao.bean.FactoryProject;
import com.nordelin.tjhx.greendao.bean.ImageRow;
import com.nordelin.tjhx.oss.OSSUploadCallback;
import com.nordelin.tjhx.oss.OssService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Uploads project photos not yet on OSS, one at a time, on ImageUploadEvent START (and AUTO_START);
 * STOP cancels the running upload. Each photo goes to its project's OSS folder under its file name,
 * with ImageUploadStatusEvent start/progress/done posted for the edit screens. The last photo of a
 * project to finish marks its profile for update and asks AutoUploadService to send it.
 */
public class ImageUploadService extends BaseService {
    private ImageDb imageDb;
    private FactoryProjectDb projectDb;
    private OSSAsyncTask ossAsyncTask;
    private boolean isUploading;

    @Override
    public void init() {
        imageDb = new ImageDb();
        projectDb = new FactoryProjectDb();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(ImageUploadEvent event) {
        switch (event.type) {
            case ImageUploadEvent.AUTO_START:
            case ImageUploadEvent.START:
                if (!isUploading) uploadNext();
                break;
            case ImageUploadEvent.STOP:
                if (ossAsyncTask != null) ossAsyncTask.cancel();
                ossAsyncTask = null;
                isUploading = false;
                break;
        }
    }

    private void uploadNext() {
        List<ImageRow> rows = imageDb.findOSSNoUpload();
        ImageRow row = null;
        FactoryProject project = null;
        for (ImageRow r : rows) {
            project = projectDb.findProjectByUid(r.getProjectUid());
            if (project != null && r.getFilePath() != null) {
                row = r;
                break;
            }
        }
        if (row == null) {
            isUploading = false;
            return;
        }
        isUploading = true;
        final ImageRow uploadRow = row;
        final FactoryProject uploadProject = project;
        String key = uploadProject.getPanoramaOriginOssUrl() + uploadRow.getFileName();
        ossAsyncTask = OssService.getInstance().asyncPutImageByFile(key, uploadRow.getFilePath(), new OSSUploadCallback() {
            @Override
            public void onStart() {
                uploadRow.setUploadProgress(0);
                post(ImageUploadStatusEvent.UPLOAD_START, uploadRow);
            }

            @Override
            public void onProgress(long currentSize, long totalSize, int progress) {
                uploadRow.setUploadProgress(progress);
                post(ImageUploadStatusEvent.UPLOAD_UPDATE_PROGRESS, uploadRow);
            }

            @Override
            public void onSuccess() {
                uploadRow.setIsOssUploaded(true);
                uploadRow.setUploadProgress(100);
                imageDb.updateImage(uploadRow);
                // A profile upload running meanwhile drops the ask, then clears the flag: the profile is
                // marked and asked for once the project has no photo left to upload.
                boolean last = true;
                for (ImageRow r : imageDb.findOSSNoUpload()) {
                    if (r.getProjectUid() == uploadRow.getProjectUid() && r.getFilePath() != null) last = false;
                }
                if (last) {
                    uploadProject.setIsProfileNeedUpdate(true);
                    projectDb.saveProject(uploadProject);
                    EventBus.getDefault().post(new AutoUploadEvent(AutoUploadEvent.START));
                }
                post(ImageUploadStatusEvent.UPLOAD_DONE, uploadRow);
                isUploading = false;
                EventBus.getDefault().post(new ImageUploadEvent(ImageUploadEvent.START));
            }

            @Override
            public void onFailure(String msg) {
                Log.e(TAG, "onFailure: " + msg);
                isUploading = false;
            }
        });
    }

    private void post(int type, ImageRow row) {
        ImageUploadStatusEvent event = new ImageUploadStatusEvent(type);
        event.setImageRow(row);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onDestroy() {
        if (ossAsyncTask != null) ossAsyncTask.cancel();
        super.onDestroy();
    }
}
