/*
 * Declares the MVP pair for a released shooting order's detail screen. The Presenter loads the
 * detail by order id, reissues the demand by a String id, cancels or rejects the order, and
 * evaluates it, and the View has one result method for each request.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.OrderDetailReleasedBean;

public interface OrderDetailReleasedContract {
    interface Presenter extends BasePresenter {
        void getOrderDetailReleased(long orderId);      //已发布订单详情

        void reorderShootingDemand(String demandId);        //重新发布订单

        /**
         * The action is echoed back to cancelOrRejectShootingOrderRet.
         */
        void cancelOrRejectShootingOrder(long orderId, String action);     //拍摄者或用户取消拍摄订单

        /**
         * Only completion comes back, through evaluateShootingOrderRet, which carries no data.
         */
        void evaluateShootingOrder(long orderId, int score, String evaluationContent);        //用户评价拍摄完成的订单
    }

    interface View extends BaseView {
        void getOrderDetailReleasedRet(OrderDetailReleasedBean orderDetailReleasedBean);    //已发布订单详情结果

        void reorderShootingDemandRet();        //重新发布订单结果

        void cancelOrRejectShootingOrderRet(String action);        //拍摄者或用户取消拍摄订单结果

        void evaluateShootingOrderRet();     //用户评价拍摄完成的订单结果
    }
}
