/*
 * Pairs a View and a Presenter for loading one level of categories: getJDType asks by parent id
 * pid, and the result arrives at setJDType.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.GetTypeBean;

public interface SealJDContract {
    interface View extends BaseView {
        //获取京东类目
        void setJDType(GetTypeBean getTypeBean);
    }

    interface Presenter extends BasePresenter {
        //获取京东类目
        void getJDType(int pid);
    }
}
