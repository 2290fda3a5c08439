/*
 * Works with the space file store: it lists folder contents, saves file records, deletes folders
 * and files in bulk, and reports a picture's coordinates. Every call forwards to the shared API
 * unchanged. Most return Observables, while the coordinate report returns a Single.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.ListFolderBean;
import com.nordelin.tjhx.bean.request.UploadSpaceFileReqData;

import rx.Observable;
import rx.Single;

public class SpaceResourceModel {

    public Observable<BaseNordelinResponse<ListFolderBean>> getDiskFolderFiles(Long folderId) {
        // This overload sends no userUid. folderId is boxed, so null is forwarded as is.
        return BaseClient.getNordelinApi().getDiskFolderFiles(folderId);

    }

    /**
     * This overload sends a userUid before folderId. folderId stays boxed and may be null.
     */
    public Observable<BaseNordelinResponse<ListFolderBean>> getDiskFolderFiles(long userUid, Long folderId) {
        return BaseClient.getNordelinApi().getDiskFolderFiles(userUid, folderId);
    }

    // 保存文件
    public Observable<BaseNordelinResponse> saveDiskFile(UploadSpaceFileReqData data) {
        return BaseClient.getNordelinApi().saveDiskFile(data);
    }


    //批量删除文件夹和文件
    public Observable<BaseNordelinResponse> deleteFoldersAndFiles(Long[] fileFolderIds, Long[] fileIds) {
        // Both id arrays are boxed Long[], and folders and files are sent together in one request.
        return BaseClient.getNordelinApi().deleteFoldersAndFiles(fileFolderIds, fileIds);
    }

    //回传图片的经纬度信息
    public Single<BaseNordelinResponse> diskFileLngLat(long id, String longitude, String latitude) {
        // Longitude and latitude are strings, so their format is set by the caller. The Single
        // emits one reply or an error.
        return BaseClient.getNordelinApi().diskFileLngLat(id, longitude, latitude);
    }
}
