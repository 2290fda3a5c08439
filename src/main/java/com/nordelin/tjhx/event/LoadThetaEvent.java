/*
 * Combines a stand uuid string, an int type code and an ImageRow, all set by the constructor. The
 * four constants GET_THUMB through START_DOWN define the type values 1 to 4.
 */
package com.nordelin.tjhx.event;

import com.nordelin.tjhx.greendao.bean.ImageRow;

/**
 * @类名：LoadThetaEvent
 */
public class LoadThetaEvent {
    public static final int GET_THUMB = 1;
    public static final int PROGRESS = 2;
    public static final int GET_THETA = 3;
    public static final int START_DOWN = 4;

    public String standUuid;
    public int type;
    public ImageRow mImageRow;

    public LoadThetaEvent(String standUuid, int type, ImageRow mImageRow) {
        this.standUuid = standUuid;
        this.type = type;
        this.mImageRow = mImageRow;
    }
}
