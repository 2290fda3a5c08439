package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.CommonBean;

public interface SpaceManagementContract {
    interface View extends BaseView {
        //删除项目
        void setLoginout(CommonBean commonBean);
        //空间项目出售回调
        void sellProjectRet();
    }

    /**
     * Loginout takes no arguments and is answered by setLoginout. sellProject sends price as a
     * double and phoneOrCode as a string.
     */
    interface Presenter extends BasePresenter {
        //删除项目
        void Loginout();
        //空间项目出售
        void sellProject(long projectId, String phoneOrCode, double price, String desc);
    }
}
