/*
 * Declares a lookup by int type id whose result reaches the View through setType as a GetTypeBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.GetTypeBean;

public interface GoodStaffContract {

    interface Presenter extends BasePresenter {
        void getType(int typeId);
    }

    interface View extends BaseView {

        void setType(GetTypeBean typeBean);
    }
}
