/*
 * Declares the MVP pair for platform customer-service info: one Presenter request with no
 * parameters and one View setter taking an OnlineServiceBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.OnlineServiceBean;

public interface OnlineServiceContract {
    interface Presenter extends BasePresenter {
        void getOnlineService();    //获取平台客服信息
    }

    interface View extends BaseView {
        void setOnlineService(OnlineServiceBean onlineServiceBean); //设置平台客服信息
    }
}
