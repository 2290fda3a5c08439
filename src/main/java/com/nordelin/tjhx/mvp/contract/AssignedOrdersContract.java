/*
 * Declares three paged, keyword-filtered order queries, one for each order state, and a single
 * View setter that receives the result of any of them.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ShootingOrderBean;

import java.util.List;

public interface AssignedOrdersContract {

    interface Presenter extends BasePresenter {

        //获取待接单订单
        void getUnassignedShootingOrders(String keyword, int pageNum, int pageSize);

        //获取拍摄中订单
        void getUnfinishedShootingOrders(String keyword, int pageNum, int pageSize);

        //获取已完成订单
        void getFinishedShootingOrders(String keyword, int pageNum, int pageSize);
    }

    interface View extends BaseView {

        /**
         * Every order query reports here, so the call cannot tell which state a page came from;
         * isLastPage marks the final page of the current list.
         */
        void setShootingOrders(List<ShootingOrderBean> shootingOrderBeanList, boolean isLastPage);
    }
}
