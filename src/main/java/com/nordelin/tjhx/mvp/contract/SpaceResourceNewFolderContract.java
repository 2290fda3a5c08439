/*
 * Pairs a View and a Presenter that create a folder. All folder fields travel in one
 * NewSpaceFolderReqData object.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.request.NewSpaceFolderReqData;

public interface SpaceResourceNewFolderContract {
    /**
     * The callback carries no data, so it only signals completion.
     */
    interface View extends BaseView {
        /**
         * 创建空间文件夹回调
         */
        void createDiskFolderRet();
    }

    interface Presenter extends BasePresenter {
        /**
         * 创建空间文件夹
         */
        void createDiskFolder(NewSpaceFolderReqData request);
    }
}
