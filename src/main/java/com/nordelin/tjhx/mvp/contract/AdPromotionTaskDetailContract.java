/*
 * Loads one received promotion task by recvId, with longitude and latitude boxed and so possibly
 * null, and requests a WeChat mini-program code for a category, position and ad. Each call has one
 * View callback.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.AdPromotionTaskBean;
import com.nordelin.tjhx.bean.callback.WxMiniProgramCodeBean;

public interface AdPromotionTaskDetailContract {
    interface Presenter extends BasePresenter {
        void getAdPromotionTaskDetail(long recvId, Double longitude, Double latitude);
        void getWxMiniProgramCode(long categoryId, long positionId, long adId);
    }

    interface View extends BaseView {
        void getAdPromotionTaskDetailRet(AdPromotionTaskBean bean);
        void getWxMiniProgramCodeRet(WxMiniProgramCodeBean bean);
    }
}
