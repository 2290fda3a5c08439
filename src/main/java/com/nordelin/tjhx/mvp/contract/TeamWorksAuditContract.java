/*
 * Pairs a View and a Presenter that fetch the audits sent by a subordinate user.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.TeamWorkAuditBean;

import java.util.List;

public interface TeamWorksAuditContract {
    interface View extends BaseView {
        /**
         * 获取下级用户发出的审核回调
         *
         * @param audits 下级用户审核
         */
        void getSubordinateWorkAuditsRet(List<TeamWorkAuditBean> audits);
    }

    /**
     * The request takes only a userId and has no paging, so the callback receives the complete
     * list at once.
     */
    interface Presenter extends BasePresenter {
        /**
         * 获取下级用户封面审核
         */
        void getSubordinateWorkAudits(long userId);
    }
}
