/*
 * Uploads an image for one SKU entry. The EditableSkuV2 item passed in is handed back on both
 * success and failure, so View can tell which entry a reply belongs to.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.WxImgUploadBean;
import com.nordelin.tjhx.bean.request.WxImgUploadReqData;
import com.nordelin.tjhx.mvp.model.entity.EditableSkuV2;

public interface WxAddGoodsSkuV2Contract {

    interface Presenter extends BasePresenter {
        void uploadToWxImg(EditableSkuV2 item, WxImgUploadReqData param_bean);
    }

    interface View extends BaseView {
        void uploadToWxImgRet(EditableSkuV2 item, WxImgUploadBean bean);

        void uploadToWxImgFail(EditableSkuV2 item);
    }
}
