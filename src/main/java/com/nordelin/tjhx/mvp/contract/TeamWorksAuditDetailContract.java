package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.TeamWorkAuditDetailBean;

public interface TeamWorksAuditDetailContract {
    interface View extends BaseView {
        /**
         * 得到下级用户审核的详细信息
         *
         * @param detail 下级用户审核的详细信息
         */
        void getSubordinateWorkAuditDetailRet(TeamWorkAuditDetailBean detail);

        /**
         * 修改下级封面状态回调
         */
        void auditWorkLogosStateRet();
    }

    /**
     * An audit is identified by userId plus worksUid. auditWorkLogosState sends the new state as a
     * string, and its callback carries no data.
     */
    interface Presenter extends BasePresenter {
        /**
         * 得到下级用户审核的详细信息
         */
        void getSubordinateWorkAuditDetail(long userId, long worksUid);

        /**
         * 修改作品封面状态
         */
        void auditWorkLogosState(long userId, long worksUid, String state);
    }
}
