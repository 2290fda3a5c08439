/*
 * Pairs one presenter request for update information with a view callback that receives it as an
 * UpdateInfoBean on the main screen.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.UpdateInfoBean;

/**
 * 主页面
 */

public interface MainContract {

    interface Presenter extends BasePresenter {

        void getUpdateInfo();
    }

    interface View extends BaseView {

        void getUpdateInfoRet(UpdateInfoBean bean);
    }
}
