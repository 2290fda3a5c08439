/*
 * Edits one product and its SKUs. Presenter loads the SKU list and freight templates, adds,
 * updates or deletes a SKU, updates the product or only its notes, and uploads images. Most calls
 * carry a forBoss flag that is passed along with the request. Add, delete and SKU update hand View
 * no data, only completion.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.FreightTemplateBean;
import com.nordelin.tjhx.bean.callback.WxImgUploadBean;
import com.nordelin.tjhx.bean.callback.WxSkuGetListBean;
import com.nordelin.tjhx.bean.callback.WxUpdateSpuBean;
import com.nordelin.tjhx.bean.request.FreightTemplateGetListReqData;
import com.nordelin.tjhx.bean.request.WxDeleteSkuReqData;
import com.nordelin.tjhx.bean.request.WxImgUploadReqData;
import com.nordelin.tjhx.bean.request.WxSkuGetListReqData;
import com.nordelin.tjhx.bean.request.WxUpdateSpuReqData;
import com.nordelin.tjhx.mvp.model.entity.Picture;
import com.nordelin.tjhx.mvp.model.entity.wxstore.SKU;

import java.util.List;

public interface WxEditGoodsContract {


    interface Presenter extends BasePresenter {
        /**
         * The SKUs come back as a list of WxSkuGetListBean in getWxSkuListRet.
         */
        void getWxSkuList(WxSkuGetListReqData param_bean, boolean forBoss);

        void getFreightTemplates(FreightTemplateGetListReqData param_bean);

        void addSku(SKU entity, boolean forBoss);

        void deleteSku(WxDeleteSkuReqData param_bean, boolean forBoss);

        /**
         * isDetail and picture also appear on both upload callbacks. They identify the image
         * on success or failure.
         */
        void uploadToWxImg(boolean isDetail, Picture picture, WxImgUploadReqData param_bean);

        /**
         * Takes the same SKU entity type as addSku. updateSkuRet carries no data.
         */
        void updateSku(SKU entity, boolean forBoss);

        void updateSpu(WxUpdateSpuReqData param_bean, boolean forBoss);

        /**
         * Notes are addressed by spu_id alone. View receives a notes string in updateSpuNotesRet,
         * not a product bean.
         */
        void updateSpuNotes(long spu_id, String notes, boolean forBoss);
    }

    interface View extends BaseView {
        void getWxSkuListRet(List<WxSkuGetListBean> items);

        void getFreightTemplatesRet(List<FreightTemplateBean> data);

        void addSkuRet();

        void deleteSkuRet();

        void uploadToWxImgRet(boolean isDetail, Picture picture, WxImgUploadBean bean);

        void uploadToWxImgFail(boolean isDetail, Picture picture);

        void updateSkuRet();

        /**
         * Unlike the SKU callbacks, the full product update hands back a WxUpdateSpuBean.
         */
        void updateSpuRet(WxUpdateSpuBean item);

        void updateSpuNotesRet(String notes);
    }
}
