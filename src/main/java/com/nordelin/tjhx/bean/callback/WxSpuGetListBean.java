/*
 * Adds no fields to SPU and rebuilds itself from a Parcel entirely through SPU's constructor.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

import com.nordelin.tjhx.mvp.model.entity.wxstore.SPU;

public class WxSpuGetListBean extends SPU implements Parcelable {
    protected WxSpuGetListBean(Parcel in) {
        super(in);
    }
}
