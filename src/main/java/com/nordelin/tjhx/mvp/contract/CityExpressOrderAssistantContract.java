/*
 * Declares loading order-assistant info, deleting one picture by its qrCodeId and uploading a
 * picture File.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.OrderAssistantBean;

import java.io.File;

public interface CityExpressOrderAssistantContract {

    interface Presenter extends BasePresenter {

        //获取 接单助手信息
        void getOrderAssistantInfo();

        //删除图片
        void deleteOrderAssistantPic(long qrCodeId);

        //上传图片
        void uploadOrderAssistantPic(File file);
    }

    interface View extends BaseView {

        //获取 接单助手信息
        void getOrderAssistantInfoRet(OrderAssistantBean orderAssistantBean);

        /**
         * Neither the delete nor the upload callback takes arguments; the picture list reaches the
         * View only through getOrderAssistantInfoRet.
         */
        void deleteOrderAssistantPicRet();

        void uploadOrderAssistantPicRet();

    }
}
