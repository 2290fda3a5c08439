/*
 * Contract for publishing and editing merchandise. The presenter loads catalog options and, for
 * editing, an item's current data, uploads main and detail pictures from local paths, and then
 * adds a new item or saves an existing one. saveMerchandise takes the same fields as
 * addMerchandise, with the merchandise id placed first.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.MerchandiseCatalogOptionBean;
import com.nordelin.tjhx.bean.callback.MerchandiseEditBean;
import com.nordelin.tjhx.bean.callback.UploadFileBean;

import java.util.List;

/**
 * 商品发布和编辑
 */

public interface MerchandiseReleaseContract {

    interface Presenter extends BasePresenter {

        void getMerchandiseCatalogOptions();

        void getMerchandiseEditInfo(long merchandiseId);

        /**
         * The cb reports progress per file, and its onSuccess carries no data, so per-file results
         * come only through onItemUploadDone.
         */
        void uploadMerchandisePics(List<String> localPaths, FilesUploadCallback cb);

        void uploadMerchandiseDetailPics(List<String> localPaths, FilesUploadCallback cb);

        /**
         * picUrls is a single String, so it holds all of its picture
         * references in one value.
         */
        void addMerchandise(long catalogId,
                            String picUrls,
                            String title,
                            String detail,
                            double originalPrice,
                            double discountedPrice,
                            int stock,
                            int limitedQuantity,
                            String startTime,
                            String endTime,
                            String notes);

        /**
         * Prices are doubles, stock and limitedQuantity are ints, and the start and end times
         * travel as strings.
         */
        void saveMerchandise(long merchandiseId,
                             long catalogId,
                             String picUrls,
                             String title,
                             String detail,
                             double originalPrice,
                             double discountedPrice,
                             int stock,
                             int limitedQuantity,
                             String startTime,
                             String endTime,
                             String notes);
    }

    interface View extends BaseView {

        void getMerchandiseCatalogOptionsRet(List<MerchandiseCatalogOptionBean> options);

        void getMerchandiseEditInfoRet(MerchandiseEditBean merchandise);

        void addMerchandiseRet();

        void saveMerchandiseRet();
    }

    /**
     * Callback for a batch of uploads: onItemUploadDone receives one file's UploadFileBean,
     * onSuccess carries no result, and onError receives the Throwable that ended the upload.
     */
    interface FilesUploadCallback {

        void onSuccess();

        void onItemUploadDone(UploadFileBean bean);

        void onError(Throwable ex);
    }

    /**
     * Single-file variant whose onSuccess carries the UploadFileBean directly instead of reporting
     * it per item.
     */
    interface FileUploadCallback {

        void onSuccess(UploadFileBean bean);

        void onError(Throwable ex);
    }
}
