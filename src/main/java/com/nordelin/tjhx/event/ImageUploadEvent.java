/*
 * Carries an int type code, with AUTO_START through UPDATE defined as 9 to 13, and an optional
 * ImageRow. The constructor sets only the type, and mImageRow stays null until setImageRow is
 * called.
 */
package com.nordelin.tjhx.event;

import com.nordelin.tjhx.greendao.bean.ImageRow;

/**
 * @类名：ImageUploadEvent
 */
public class ImageUploadEvent {
    public static final int AUTO_START = 9;
    public static final int START = 10;
    public static final int STOP = 11;
    public static final int INSERT = 12;
    public static final int UPDATE = 13;
    public int type;
    public ImageRow mImageRow;

    public ImageUploadEvent(int type) {
        this.type = type;
    }

    public void setImageRow(ImageRow mImageRow) {
        this.mImageRow = mImageRow;
    }
}
