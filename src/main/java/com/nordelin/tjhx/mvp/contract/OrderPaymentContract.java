/*
 * Declares the payment MVP pair: two WeChat unified-order requests, one of which also takes an
 * openid, and a status query keyed by outTradeNo, a String rather than the long order id.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.OrderStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBean;

public interface OrderPaymentContract {
    interface Presenter extends BasePresenter {
        void getWechatMarketUnifiedOrder(long orderId);     //获取微信统一下单(面对商场类型拍摄)

        void getWechatTargetUnifiedOrder(long orderId, String openid);      //获取微信统一下单(面对目标用户)

        void getOrderStatus(String outTradeNo);     //获取订单状态
    }

    interface View extends BaseView {
        /**
         * Both unified-order requests report here, so the view gets one UnifiedOrderBean whichever
         * request was sent.
         */
        void getWechatUnifiedOrderRet(UnifiedOrderBean unifiedOrderBean);   //获取微信统一下单结果

        void getOrderStatusRet(OrderStateBean orderStateBean);      //获取订单状态结果
    }
}
