/*
 * Asks BaseClient's API for update info as an rx Single, so a subscriber gets one response or an
 * error.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.UpdateInfoBean;

import rx.Single;

public class MainModel {
    public Single<BaseNordelinResponse<UpdateInfoBean>> getUpdateInfo() {
        return BaseClient.getNordelinApi().getUpdateInfo();
    }
}
