/*
 * Loads a project's detail and sells the project; initDefaultValue appears on both the request and
 * setProjectDetail, letting the caller's choice reach the view.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ProjectDetailBean;

public interface ProjectSellingContract {
    interface Presenter extends BasePresenter {
        void getProjectDetail(long projectId,boolean initDefaultValue);

        /**
         * price is a primitive double and cannot be null, unlike the boxed price in
         * ProjectSendToMarketContract.
         */
        void sellProject(long projectId,String phoneOrCode,double price,String remark);
    }

    interface View extends BaseView {
        void setProjectDetail(ProjectDetailBean bean,boolean initDefaultValue);

        void sellProjectRet();
    }
}
