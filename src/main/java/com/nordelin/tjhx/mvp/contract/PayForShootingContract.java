/*
 * Declares the MVP pair for paying a shooting order, keyed throughout by a long order id. The
 * Presenter loads payment detail, starts a WeChat unified order, records an offline payment and
 * queries the unified order's state, and the View has one result method for each request.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.OrderPayDetailBean;
import com.nordelin.tjhx.bean.callback.TradeStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;

public interface PayForShootingContract {
    interface Presenter extends BasePresenter {
        void getOrderPayDetail(long orderId);       //查询订单支付详情

        void getWechatShootingUnifiedOrder(long orderId);   //获取拍摄者微信统一下单

        void offlinePayForShooting(long orderId);       //用户线下付款完成

        /**
         * Its result arrives as a TradeStateBean through shootingUnifiedOrderQueryRet.
         */
        void shootingUnifiedOrderQuery(long orderId);   //查询拍摄者统一下单状态
    }

    interface View extends BaseView {
        void getOrderPayDetailRet(OrderPayDetailBean orderPayDetailBean);       //获取订单支付详情结果

        void getWechatShootingUnifiedOrderRet(UnifiedOrderBeanV2 unifiedOrderBeanV2);     //获取拍摄者微信统一下单结果

        void offlinePayForShootingRet();       //用户线下付款完成结果

        void shootingUnifiedOrderQueryRet(TradeStateBean tradeStateBean);   //查询拍摄者统一下单状态结果
    }
}
