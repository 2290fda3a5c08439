package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.TakerBean;
import com.nordelin.tjhx.bean.callback.TeamVrOrderBean;

import java.util.List;

public interface TeamAssignCameristContract {
    /**
     * setTakers answers getAvailableTakers; setShootingDemands answers
     * getSubordinateShootingDemands.
     */
    interface View extends BaseView {
        /**
         * 获取可拍摄人员列表回调
         *
         * @param takers 可拍摄人员列表
         * @param isLastPage 是否最后一页
         */
        void setTakers(List<TakerBean> takers, boolean isLastPage);

        /**
         * 获取被分发的拍摄需求回调
         *
         * @param orders            被分发的拍摄需求
         * @param isLastPage 是否最后一页
         */
        void setShootingDemands(List<TeamVrOrderBean> orders, boolean isLastPage);

        /**
         * 分发拍摄需求回调
         */
        void assignTeamVrOrderRet();
    }

    /**
     * Both lists page by pageNum and report isLastPage. assigned is a boxed Boolean, so it may be passed
     * as null. assignTeamVrOrder reports back without data.
     */
    interface Presenter extends BasePresenter {
        /**
         * 获取可拍摄人员列表
         */
        void getAvailableTakers(long demandId, String keyword, int pageNum, int pageSize);

        /**
         * 获取被分发的拍摄需求
         */
        void getSubordinateShootingDemands(long userId, Boolean assigned, String keyword, int pageNum,
                                           int pageSize);

        /**
         * 分发拍摄需求
         *
         * @param id 被分发拍摄需求的id
         * @param userId   分发对象的id
         */
        void assignTeamVrOrder(long id, long userId);
    }
}
