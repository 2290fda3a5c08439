/*
 * Reports upload status as an int code, with UPLOAD_START, UPLOAD_DONE and UPLOAD_UPDATE_PROGRESS
 * defined as 1000 to 1002. The ImageRow is attached afterwards through setImageRow and is null
 * until then.
 */
package com.nordelin.tjhx.event;

import com.nordelin.tjhx.greendao.bean.ImageRow;

/**
 * @类名：ImageUploadStatusEvent
 */
public class ImageUploadStatusEvent {
    public static final int UPLOAD_START = 1000;
    public static final int UPLOAD_DONE = 1001;
    public static final int UPLOAD_UPDATE_PROGRESS = 1002;
    public int type;
    public ImageRow mImageRow;

    public ImageUploadStatusEvent(int type) {
        this.type = type;
    }

    public void setImageRow(ImageRow mImageRow) {
        this.mImageRow = mImageRow;
    }
}
