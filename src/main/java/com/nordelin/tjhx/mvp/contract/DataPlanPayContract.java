/*
 * Declares a recharge request, a status query by a long order number and a coupon exchange by
 * code. The View declares callbacks for the first two only.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.TradeStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;

public interface DataPlanPayContract {

    interface Presenter extends BasePresenter {
        /**
         * months is an int count and realPrice a double.
         */
        void dataPlanRecharge(int months, double realPrice);
        void dataPlanRechargeOrderQuery(long orderNo);

        /**
         * The View has no callback for this request, so this contract gives its outcome no way
         * back to the screen.
         */
        void exchangeCommercialSpaceCoupon(String couponCode);
    }

    interface View extends BaseView {
        void dataPlanRechargeRet(UnifiedOrderBeanV2 unifiedOrder);
        void dataPlanRechargeOrderQueryRet(TradeStateBean tradeStateBean);
    }
}
