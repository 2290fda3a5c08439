/*
 * Declares paged searches for first-level and second-level subordinates, both delivered as pages
 * of TeamMemberBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.TeamMemberBean;

import java.util.List;

public interface CustomerContract {

    interface Presenter extends BasePresenter {
        void getFirstSubordinates(String search, int pageNo, int pageSize);

        /**
         * The second-level search also takes a parentId, passed as a String; both levels report
         * through setSubordinates.
         */
        void getSecondSubordinates(String keyword, String parentId, int pageNo, int pageSize);
    }

    interface View extends BaseView {

        //获取下级
        void setSubordinates(List<TeamMemberBean> customers, boolean isLastPage);
    }
}
