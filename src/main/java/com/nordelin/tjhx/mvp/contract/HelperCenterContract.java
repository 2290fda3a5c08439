/*
 * Fetches help center content with no arguments and hands it to the View as a getHelperCenterBean
 * through setHelperCenter.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.getHelperCenterBean;

public interface HelperCenterContract {
    interface Presenter extends BasePresenter {
        void getHelperCenter();
    }

    interface View extends BaseView {
        void setHelperCenter(getHelperCenterBean getHelperCenterBean);
    }

}
