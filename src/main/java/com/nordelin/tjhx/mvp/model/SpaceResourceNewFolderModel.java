/*
 * Creates a disk folder by sending a caller-built NewSpaceFolderReqData to the shared API and
 * returns the bare response.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.request.NewSpaceFolderReqData;

import rx.Observable;

public class SpaceResourceNewFolderModel {
    //保存文件夹
    public Observable<BaseNordelinResponse> createDiskFolder(NewSpaceFolderReqData data) {
        return BaseClient.getNordelinApi().createDiskFolder(data);
    }
}
