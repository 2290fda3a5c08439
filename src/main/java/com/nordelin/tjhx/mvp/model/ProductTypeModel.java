/*
 * Requests product types under parentId from the Seals client. Unlike the map-based Seals models,
 * it passes the int id directly, after the per-call AES code and token.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.GetTypeBean;
import com.nordelin.tjhx.utils.ToolUtils;

import rx.Observable;

public class ProductTypeModel {
    public Observable<GetTypeBean> getType(int parentId) {
        return SealsClient.getSeals()
                .getType("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, parentId);
    }

}
