package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ShootingVersionBean;

import java.util.List;

public interface ShootingVersionContract {
    interface View extends BaseView {
        /**
         * 获取拍摄版本列表回调
         *
         * @param versions 拍摄版本列表
         */
        void getShootingVersionsRet(List<ShootingVersionBean> versions);
    }

    /**
     * Versions are filtered by the string keyword; the callback returns the whole list with no paging
     * flag.
     */
    interface Presenter extends BasePresenter {
        /**
         * 获取拍摄版本列表
         */
        void getShootingVersions(String keyword);
    }
}
