package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.BaseFileBean;
import com.nordelin.tjhx.bean.callback.FolderBean;
import com.nordelin.tjhx.bean.request.UploadSpaceFileReqData;

import java.util.List;

public interface SpaceResourceContract {
    /**
     * Each Ret callback answers the Presenter call of the same name.
     */
    interface View extends BaseView {
        /**
         * 获取空间资源文件夹及文件列表回调
         *
         * @param folderTree 当前空间文件夹
         * @param files      当前空间文件列表
         */
        void getDiskFolderFilesRet(FolderBean folderTree, List<BaseFileBean> files);

        /**
         * 保存空间文件回调
         */
        void saveDiskFileRet();

        /**
         * 删除文件与文件夹回调
         */
        void deleteFoldersAndFilesRet();

        /**
         * 上传文件经纬度回调
         */
        void diskFileLngLatRet();
    }

    /**
     * The one-argument getDiskFolderFiles has no userUid; both forms report through
     * getDiskFolderFilesRet. deleteFoldersAndFiles takes separate Long arrays for folders and
     * files; diskFileLngLat sends coordinates as strings.
     */
    interface Presenter extends BasePresenter {
        /**
         * 获取空间资源文件夹及文件列表
         */
        void getDiskFolderFiles(long userUid, FolderBean folderTree);

        /**
         * 获取空间资源文件夹及文件列表
         */
        void getDiskFolderFiles(FolderBean folderTree);

        /**
         * 保存空间文件，调用前应先调用上传文件接口
         */
        void saveDiskFile(UploadSpaceFileReqData request);

        /**
         * 删除文件与文件夹
         */
        void deleteFoldersAndFiles(Long[] folderIds, Long[] fileIds);

        /**
         * 上传文件经纬度
         */
        void diskFileLngLat(long fileId, String lng, String lat);
    }
}
