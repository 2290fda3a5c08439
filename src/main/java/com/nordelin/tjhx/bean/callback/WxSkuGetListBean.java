/*
 * Adds nothing to SKU, and its Parcel constructor simply hands reading to SKU.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;

import com.nordelin.tjhx.mvp.model.entity.wxstore.SKU;

public class WxSkuGetListBean  extends SKU {
    protected WxSkuGetListBean(Parcel in) {
        super(in);
    }
}
