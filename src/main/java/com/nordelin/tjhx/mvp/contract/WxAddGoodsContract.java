package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.FreightTemplateBean;
import com.nordelin.tjhx.bean.callback.WxAddGoodsBean;
import com.nordelin.tjhx.bean.callback.WxImgUploadBean;
import com.nordelin.tjhx.bean.request.FreightTemplateGetListReqData;
import com.nordelin.tjhx.bean.request.WxAddGoodsReqData;
import com.nordelin.tjhx.bean.request.WxImgUploadReqData;
import com.nordelin.tjhx.mvp.model.entity.Picture;

import java.util.List;

public interface WxAddGoodsContract {
    interface Presenter extends BasePresenter {
        void addGoodsToWx(WxAddGoodsReqData param_bean, boolean forBoss);

        /**
         * isDetail and picture appear on both the success and the fail callback. Together they
         * identify which image a reply belongs to.
         */
        void uploadToWxImg(boolean isDetail, Picture picture, WxImgUploadReqData param_bean);

        void getFreightTemplates(FreightTemplateGetListReqData param_bean);

        /**
         * Customer variant keyed by subordinateUid, without the forBoss flag.
         */
        void addGoodsToWxCustomer(long subordinateUid,WxAddGoodsReqData param_bean);
    }

    interface View extends BaseView {
        void addGoodsToWxRet(WxAddGoodsBean bean);

        void uploadToWxImgRet(boolean isDetail, Picture picture, WxImgUploadBean bean);

        void uploadToWxImgFail(boolean isDetail, Picture picture);

        void getFreightTemplatesRet(List<FreightTemplateBean> data);
    }
}
