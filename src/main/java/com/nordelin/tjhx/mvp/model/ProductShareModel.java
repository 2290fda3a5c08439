/*
 * Requests share content and records a share through the Seals client, each with a per-call AES
 * code, the current token and the caller's params. getShareContent calls the same client method as
 * ProductDetailModel.getShareContent.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.ProductShareBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

/**
 * Describe: 商品分享
 */
public class ProductShareModel {
    public Observable<ProductShareBean> getShareContent(HashMap<String, String> params) {
        return SealsClient.getSeals().getShareContent("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }

    /**
     * 增加分享记录
     */
    public Observable<CommonBean> addShareRecord(HashMap<String, String> params) {
        return SealsClient.getSeals()
                .addShareRecord("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }
}
