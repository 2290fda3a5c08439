/*
 * Pairs a View and a Presenter that list the apps a subordinate user has authorized.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.TeamAuthAppBean;

import java.util.List;

public interface TeamAuthAppsContract {
    interface View extends BaseView {
        /**
         * 获取下级用户授权的应用列表回调
         */
        void getSubordinateAuthAppsRet(List<TeamAuthAppBean> apps);
    }

    /**
     * The list is selected by userId only, with no paging or keyword, and the whole list comes
     * back in one callback.
     */
    interface Presenter extends BasePresenter {
        /**
         * 获取下级用户授权的应用列表
         */
        void getSubordinateAuthApps(long userId);
    }
}
