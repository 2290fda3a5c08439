/*
 * Sets a workspace cover in two ways: uploading a new image as a multipart part, or choosing an
 * existing one by id. Both return a SpaceCoverBean through the shared API.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.SpaceCoverBean;

import okhttp3.MultipartBody;

import rx.Observable;

public class SpaceImageMgtModel {
    //上传解决方案-实景封面
    public Observable<BaseNordelinResponse<SpaceCoverBean>> uploadWorkspaceCover(MultipartBody.Part file) {
        // The caller builds the part, including its form name and body.
        return BaseClient.getNordelinApi().uploadWorkspaceCover(file);
    }

    //修改解决方案-实景封面
    public Observable<BaseNordelinResponse<SpaceCoverBean>> selectWorkspaceCover(long id) {
        return BaseClient.getNordelinApi().selectWorkspaceCover(id);
    }
}
