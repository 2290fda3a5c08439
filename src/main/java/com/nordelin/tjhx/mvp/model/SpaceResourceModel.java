package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.ListFolderBean;
import com.nordelin.tjhx.bean.request.UploadSpaceFileReqData;

import rx.Observable;
import rx.Single;

public class SpaceResourceModel {

    public Observable<BaseNordelinResponse<ListFolderBean>> getDiskFolderFiles(Long parentId) {
        // This overload sends no spaceId. parentId is boxed, so null is forwarded as is.
        return BaseClient.getNordelinApi().getDiskFolderFiles(parentId);

    }

    public Observable<BaseNordelinResponse<ListFolderBean>> getDiskFolderFiles(long spaceId, Long parentId) {
        return BaseClient.getNordelinApi().getDiskFolderFiles(spaceId, parentId);
    }

    // 保存文件
    public Observable<BaseNordelinResponse> saveDiskFile(UploadSpaceFileReqData data) {
        return BaseClient.getNordelinApi().saveDiskFile(data);
    }


    //批量删除文件夹和文件
    public Observable<BaseNordelinResponse> deleteFoldersAndFiles(Long[] fileFolderIds, Long[] fileIds) {
        return BaseClient.getNordelinApi().deleteFoldersAndFiles(fileFolderIds, fileIds);
    }

    //回传图片的经纬度信息
    public Single<BaseNordelinResponse> diskFileLngLat(long id, String longitude, String latitude) {
        // Returns a Single, not an Observable: one response or one error. Coordinates are strings,
        // so their formatting is up to the caller.
        return BaseClient.getNordelinApi().diskFileLngLat(id, longitude, latitude);
    }
}
