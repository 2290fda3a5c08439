package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.OrderDetailAssignedBean;

public interface OrderDetailAssignedContract {
    interface Presenter extends BasePresenter {
        /**
         * Each request here is keyed by the long order id.
         */
        void getOrderDetailAssigned(long orderId);      //已指定订单详情

        void completeAddOrderWorks(long orderId);       //完成添加订单作品

        /**
         * The action is echoed to cancelAssignedShootingOrderRet; completeAddOrderWorksRet carries
         * no data, only completion.
         */
        void cancelAssignedShootingOrder(long orderId, String action);      //取消已指定拍摄订单
    }

    interface View extends BaseView {
        void getOrderDetailAssignedRet(OrderDetailAssignedBean orderDetailAssignedBean);    //已指定订单详情结果

        void completeAddOrderWorksRet();        //完成添加订单作品结果

        void cancelAssignedShootingOrderRet(String action);     //取消已指定拍摄订单结果
    }
}
