/*
 * Declares the MVP pair for an unassigned shooting order: the Presenter loads its detail or grabs
 * it by order id, and only the detail result carries a bean, while grabShootingOrderRet just
 * signals completion.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.OrderDetailUnassignedBean;

public interface OrderDetailUnassignedContract {
    interface Presenter extends BasePresenter {
        void getOrderDetailUnassigned(long orderId);        //获取未指定订单详情

        void grabShootingOrder(long orderId);       //抢单
    }

    interface View extends BaseView {
        void getOrderDetailUnassignedRet(OrderDetailUnassignedBean orderDetailUnassignedBean);  //获取未指定订单详情结果

        void grabShootingOrderRet();        //抢单结果
    }
}
